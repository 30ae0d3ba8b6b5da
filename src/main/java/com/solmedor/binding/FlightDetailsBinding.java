/*
 * Binds a FlightDetailsItem, a subtitle string and a ValueFormatter onto the flight details
 * layout. Each setter stores its value in the inherited field, sets its own dirty bit and calls
 * requestRebind. executeBindings later snapshots and clears the bits under the lock, derives
 * display values from the item, and writes only the view groups whose inputs changed. Item fields
 * drive the texts and the stop container, the subtitle drives the image, and the dates are
 * formatted only when a converter is set. invalidateAll sets the full-rebind bit, which every view
 * group's mask includes, so the constructor's call writes all views.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.flight.details.FlightDetailsItem;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;

public final class FlightDetailsBinding extends FlightDetailsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that only need a field reference take slots 16 to 24. Slots 0 to 15 hold the views
        // located by their binding tags, which gives the 25 entries requested below.
        sViewsWithIds.put(R.id.guideline_dialog_20_vertical,16);
        sViewsWithIds.put(R.id.guideline_dialog_21_vertical,17);
        sViewsWithIds.put(R.id.textViewIcon_line_start,18);
        sViewsWithIds.put(R.id.view_line,19);
        sViewsWithIds.put(R.id.textViewIcon_line_end,20);
        sViewsWithIds.put(R.id.container_info,21);
        sViewsWithIds.put(R.id.textView_flight_no,22);
        sViewsWithIds.put(R.id.textView_baggage,23);
        sViewsWithIds.put(R.id.textView_flight_class,24);
    }

    /**
     * Every read and write happens inside synchronized(this), so a setter's bit can't be lost
     * between executeBindings reading the flags and zeroing them.
     */
    private long mDirtyFlags;

    public FlightDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    private FlightDetailsBinding(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 0,
        // the root, is passed as the sixth view.
        super(bindingComponent, view,(ConstraintLayout) bindings[14], (ConstraintLayout) bindings[21],(Guideline) bindings[16],(Guideline) bindings[17],(ImageView) bindings[5],(ConstraintLayout) bindings[0],(TextView) bindings[13],(TextView) bindings[10],(TextView) bindings[12],(TextView) bindings[11],(TextView) bindings[23],(TextView) bindings[8],(TextView) bindings[6],(TextView) bindings[4],(TextView) bindings[1],(TextView) bindings[3],(TextView) bindings[2],(TextView) bindings[24],(TextView) bindings[9],(TextView) bindings[22],(TextView) bindings[7],(TextView) bindings[20],(TextView) bindings[18],(TextView) bindings[15],(View) bindings[19]);

        // -1 marks every bit dirty until the invalidateAll call at the end of the constructor
        // narrows the flags to 8.
        this.mDirtyFlags = -1L;
        this.containerStop.setTag(null);
        imageFlight.setTag(null);
        containerRoot.setTag(null);
        textArrivalAirport.setTag(null);
        textArrivalCity.setTag(null);
        textArrivalDate.setTag(null);
        textArrivalTime.setTag(null);
        textBaggage.setTag(null);
        textAirline.setTag(null);
        textDepartureAirport.setTag(null);
        textDepartureCity.setTag(null);
        textDepartureDate.setTag(null);
        textDepartureTime.setTag(null);
        textFlightClass.setTag(null);
        textFlightNo.setTag(null);
        textStop.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Assigning rather than OR-ing drops any pending item, subtitle or converter bits.
            // That loses nothing, because bit 8 alone satisfies every mask executeBindings tests.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem( FlightDetailsItem item) {
            // The value is stored before the bit is set, so a rebind that sees bit 1 also reads
            // the new item.
            this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that its properties changed. requestRebind
        // then schedules executeBindings instead of running it at once.
        notifyChange();
            super.requestRebind();
    }

    @Override
    public final void setSubtitle( String sub) {
            this.mSubtitle = sub;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
            super.requestRebind();
    }

    @Override
    public final void setConverter( ValueFormatter converter) {
            this.mConverter = converter;
        synchronized (this) {
            // A converter change alone rewrites only the two date views from the current item and
            // leaves the other item texts alone.
            mDirtyFlags |= 4L;
        }
        notifyChange();
            super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // flag 1: item, 2: subtitle, 4: converter, 8: full rebind
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // rest of this method sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FlightDetailsItem item = this.mItem;
        String subtitle = this.mSubtitle;
        ValueFormatter converter = this.mConverter;
        String arrivalTime;
        String departureCity;
        String arrivalAirport;
        String arrivalCity;
        String flightClass;
        String baggage;
        String departureTime;
        String flightNo;
        String departureAirport;
        String airline;
        String arrivalDateText;
        String departureDateText;
        int stopVisibility;
        boolean hasStop;
        boolean timeEmpty;

        // Mask 13 means item, converter or full rebind. For example, after setSubtitle alone the
        // flags are 2, 2 & 13 is 0, and the else branch leaves every derived value null without
        // writing any text.
        if ((dirtyFlags & 13L) != 0L) {
            // Mask 9 means item or full rebind, the only cases in which the item texts are
            // written.
            long itemChanged = dirtyFlags & 9L;
            if (itemChanged != 0L) {
                // A null item yields null texts and hasStop false, so the views are cleared and
                // the stop container is hidden.
                if (item != null) {
                    departureCity = item.getDepartureCity();
                    arrivalAirport = item.getArrivalAirport();
                    arrivalTime = item.getArrivalTime();
                    flightClass = item.getFlightClass();
                    arrivalCity = item.getArrivalCity();
                    baggage = item.getBaggage();
                    hasStop = item.getHasStop();
                    departureTime = item.getDepartureTime();
                    flightNo = item.getFlightNo();
                    departureAirport = item.getDepartureAirport();
                    airline = item.getAirline();
                } else {
                    flightClass = null;
                    airline = null;
                    arrivalCity = null;
                    arrivalAirport = null;
                    arrivalTime = null;
                    departureTime = null;
                    flightNo = null;
                    baggage = null;
                    departureCity = null;
                    departureAirport = null;
                    hasStop = false;
                }

                // These bits go into the local copy only. Bit 32, set when the flight has a stop,
                // later allows the stop description to be read.
                if (itemChanged != 0L) {
                    if (hasStop) {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 256L;
                    }
                }

                // timeEmpty is true only for a non-null empty string. A null arrival time leaves
                // it false, and the view is later set to null rather than to the empty-time text.
                if (arrivalTime != null) {
                    timeEmpty = arrivalTime.isEmpty();
                } else {
                    timeEmpty = false;
                }
                if ((dirtyFlags & 9L) != 0L) {
                    if (timeEmpty) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                if (hasStop) {
                    stopVisibility = View.VISIBLE;
                } else {
                    stopVisibility = View.GONE;
                }
            } else {
                // Reached when the converter bit is set without the item or full-rebind bit. The
                // item texts aren't written then, but Java still needs the locals assigned.
                flightClass = null;
                airline = null;
                arrivalCity = null;
                arrivalAirport = null;
                arrivalTime = null;
                departureTime = null;
                flightNo = null;
                baggage = null;
                departureCity = null;
                departureAirport = null;
                stopVisibility = 0;
                hasStop = false;
                timeEmpty = false;
            }

            String arrivalDate;
            String departureDate;
            // The dates are read outside the mask 9 check, so a converter change alone still
            // reformats them from the current item.
            if (item != null) {
                arrivalDate = item.getArrivalDate();
                departureDate = item.getDepartureDate();
            } else {
                arrivalDate = null;
                departureDate = null;
            }

            // Without a converter both dates stay null, so the date views are cleared even when
            // the item carries dates.
            if (converter != null) {
                arrivalDateText = ValueFormatter.Companion.toPersianDateString(arrivalDate);
                departureDateText = ValueFormatter.Companion.toPersianDateString(departureDate);
            } else {
                departureDateText = null;
                arrivalDateText = null;
            }
        } else {
            departureAirport = null;
            departureCity = null;
            flightClass = null;
            airline = null;
            arrivalCity = null;
            arrivalAirport = null;
            departureTime = null;
            flightNo = null;
            baggage = null;
            arrivalTime = null;
            departureDateText = null;
            arrivalDateText = null;
            stopVisibility = 0;
            timeEmpty = false;
            hasStop = false;
        }

        long itemChanged = dirtyFlags & 9L;
        if (itemChanged != 0L) {
            if (timeEmpty) {
                // An empty arrival time is replaced by the R.string.empty_time text. For example,
                // an empty time shows that string, while 10:30 shows as is.
                arrivalTime = this.textArrivalTime.getResources().getString(R.string.empty_time);
            }
        } else {
            // The item texts aren't written when the item bits are clear, so this null never
            // reaches a view.
            arrivalTime = null;
        }
        // Bit 32 is set only when the item changed and has a stop, so the description is read only
        // then.
        String stopDescription = (dirtyFlags & 32L) != 0L && item != null ? item.getStopDescription() : null;
        // Without a stop, the stop text becomes a single space rather than null. With a stop, it
        // is the item's description, which may itself be null.
        String stopText = itemChanged != 0L ? !hasStop ? " " : stopDescription : null;

        if (itemChanged != 0L) {
            this.containerStop.setVisibility(stopVisibility);
            TextViewBindingAdapter.setText(this.textArrivalAirport, arrivalAirport);
            TextViewBindingAdapter.setText(this.textArrivalCity, arrivalCity);
            TextViewBindingAdapter.setText(this.textArrivalTime, arrivalTime);
            TextViewBindingAdapter.setText(this.textBaggage, baggage);
            TextViewBindingAdapter.setText(textAirline, airline);
            TextViewBindingAdapter.setText(textDepartureAirport, departureAirport);
            TextViewBindingAdapter.setText(this.textDepartureCity, departureCity);
            TextViewBindingAdapter.setText(textDepartureTime, departureTime);
            TextViewBindingAdapter.setText(textFlightClass, flightClass);
            TextViewBindingAdapter.setText(textFlightNo, flightNo);
            TextViewBindingAdapter.setText(textStop, stopText);
        }
        // Mask 10 means subtitle or full rebind. The same ic_flight drawable, looked up with the
        // image view's context, is passed for both drawable arguments.
        if ((dirtyFlags & 10L) != 0L) {
            ViewBinder.loadImage(this.imageFlight, subtitle, AppCompatResources.getDrawable(this.imageFlight.getContext(), R.drawable.ic_flight),
                    AppCompatResources.getDrawable(this.imageFlight.getContext(), R.drawable.ic_flight));
        }
        // The dates are rewritten on an item, converter or full-rebind change.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.textArrivalDate, arrivalDateText);
            TextViewBindingAdapter.setText(textDepartureDate, departureDateText);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
