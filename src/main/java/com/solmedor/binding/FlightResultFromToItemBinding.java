/*
 * Each executeBindings() pass turns the item into display values. A time equal to "0" is replaced
 * by the empty_time string. A seats text appears only for a positive count. An image URL is built
 * from string resources around the airline code. The expanded flag drives a badge letter and the
 * bottom layout's visibility, and the selected flag drives the card tint. The header has its own
 * bit, so setHeader() alone rewrites only its text view. The constructor maps 45 view slots,
 * clears the binding tags on the written views and schedules the first full pass through
 * invalidateAll().
 */
package com.solmedor.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.flight.search.FlightResultFromToItem;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;
import com.solmedor.view.customview.VerticalTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds one FlightResultFromToItem and a header string onto a card row. Setters only record dirty
 * bits, and executeBindings() later applies the pending changes to the views.
 */
public final class FlightResultFromToItemBinding extends FlightResultFromToBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views without binding expressions their slots 14 to 44; slots 0 to 13 are the views
     * that executeBindings() writes to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerFlight, 14);
        sViewsWithIds.put(2131362503, 15);
        sViewsWithIds.put(R.id.guideline_end_vertical, 16);
        sViewsWithIds.put(R.id.guideline_02_horizontal, 17);
        sViewsWithIds.put(R.id.guideline_032_horizontal, 18);
        sViewsWithIds.put(R.id.guideline_60_horizontal, 19);
        sViewsWithIds.put(R.id.guideline_50_horizontal, 20);
        sViewsWithIds.put(R.id.guideline_66_horizontal, 21);
        sViewsWithIds.put(R.id.view2, 22);
        sViewsWithIds.put(R.id.view_Flight_type, 23);
        sViewsWithIds.put(R.id.textView_flight_code, 24);
        sViewsWithIds.put(2131363521, 25);
        sViewsWithIds.put(2131363673, 26);
        sViewsWithIds.put(R.id.textView_flight_name, 27);
        sViewsWithIds.put(R.id.view_line_bottom, 28);
        sViewsWithIds.put(R.id.constraintLayout_price, 29);
        sViewsWithIds.put(R.id.linear_flight_code, 30);
        sViewsWithIds.put(R.id.linearFlightDetail, 31);
        sViewsWithIds.put(R.id.viewShowFlightDetailView, 32);
        sViewsWithIds.put(2131362882, 33);
        sViewsWithIds.put(R.id.guideline_dialog_50_vertical, 34);
        sViewsWithIds.put(R.id.guideline_start, 35);
        sViewsWithIds.put(R.id.guideline_end, 36);
        sViewsWithIds.put(R.id.view_flightType, 37);
        sViewsWithIds.put(R.id.textView_flightDetail, 38);
        sViewsWithIds.put(R.id.view_flightType_underLine, 39);
        sViewsWithIds.put(R.id.view_ticketRules, 40);
        sViewsWithIds.put(R.id.textView_ticketRules, 41);
        sViewsWithIds.put(R.id.view_ticketRules_underLine, 42);
        sViewsWithIds.put(R.id.view_line, 43);
        sViewsWithIds.put(R.id.recyclerViewFlightDetails, 44);
    }

    /**
     * Slot 0, the root layout, and slot 1, the card whose background tint follows the item's
     * selected state.
     */
    private final RelativeLayout mboundView0;
    private final CardView mboundView1;
    /**
     * Every bit is set at first. The constructor's call to invalidateAll() then narrows this to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public FlightResultFromToItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 45 covers slots 0 to 44, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private FlightResultFromToItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[13], (Guideline) bindings[17], (Guideline) bindings[18], (Guideline) bindings[20], (Guideline) bindings[19], (Guideline) bindings[21], (Guideline) bindings[34], (Guideline) bindings[36], (Guideline) bindings[16], (Guideline) bindings[35], (Guideline) bindings[15], (ImageView) bindings[9], (LinearLayout) bindings[30], (LinearLayout) bindings[31], (LinearLayout) bindings[3], (ProgressBar) bindings[33], (RecyclerView) bindings[44], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[24], (TextView) bindings[38], (TextView) bindings[27], (VerticalTextView) bindings[2], (TextView) bindings[6], (TextView) bindings[12], (MaterialTextView) bindings[4], (TextView) bindings[7], (TextView) bindings[41], (TextView) bindings[25], (TextView) bindings[8], (View) bindings[22], (LinearLayout) bindings[23], (View) bindings[37], (View) bindings[39], (View) bindings[43], (View) bindings[28], (TextView) bindings[11], (View) bindings[32], (LinearLayout) bindings[26], (View) bindings[40], (View) bindings[42]);

        // These setTag(null) calls clear the binding tags on all fourteen written views, slots 0
        // to 13, after mapBindings has used them to find the views.
        this.bottomLayout.setTag(null);
        this.iconImage.setTag(null);
        this.durationLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.originCode.setTag(null);
        this.destinationCode.setTag(null);
        this.verticalLabel.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.airlineText.setTag(null);
        this.timeText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The item views are guarded by mask 0x9 and the header text by 0xC, so bit 0x8 alone
            // makes both groups rewrite.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setFromTo(final FlightResultFromToItem fromTo) {
        // Only the reference is tracked. Changes made inside the same item object are not picked
        // up until this setter or invalidateAll() runs again, since onFieldChange observes
        // nothing.
        this.mFromTo = fromTo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setConverter(final ValueFormatter converter) {
        this.mConverter = converter;
    }

    @Override
    public final void setHeader(final String header) {
        // Bit 0x4 is not in the 0x9 mask, so a header change alone skips all the item work and
        // rewrites only priceText.
        this.mHeader = header;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FlightResultFromToItem fromTo = this.mFromTo;
        final String mHeader = this.mHeader;
        // Dirty bits: 0x1 fromTo, 0x4 header, 0x8 full rebind
        final long dirtyFlags2 = dirtyFlags & 0x9L;
        String originCity;
        String txtBadge;
        boolean isZeroArrival;
        boolean hasSeats;
        String departureTime;
        String airlineImageIdentifier;
        String destinationCity;
        String airlineName;
        boolean isZeroDeparture;
        int seatsVisibility;
        int colorRes2;
        int wrapStatus;
        Integer seats;
        String airlineClass;
        String arrivalTime;
        // A null item leaves the strings and seats null and both flags false. That later gives
        // null time texts, seats GONE with a single-space text, the bottom layout GONE, badge "y"
        // and the white tint.
        if (dirtyFlags2 != 0L) {
            String airlineCode;
            boolean selected;
            boolean expanded;
            if (fromTo != null) {
                seats = fromTo.getRemainSeats();
                airlineCode = fromTo.getAirlineImage();
                arrivalTime = fromTo.getDestinationTime();
                airlineClass = fromTo.getFlightType();
                selected = fromTo.isFlightSelected();
                originCity = fromTo.getFromLocation();
                departureTime = fromTo.getOriginTime();
                airlineName = fromTo.getAirlineName();
                expanded = fromTo.getShowDetail();
                destinationCity = fromTo.getToLocation();
            } else {
                destinationCity = null;
                departureTime = null;
                airlineName = null;
                expanded = false;
                selected = false;
                originCity = null;
                arrivalTime = null;
                airlineClass = null;
                seats = null;
                airlineCode = null;
            }
            if (dirtyFlags2 != 0L) {
                dirtyFlags |= (selected ? 8192L : 4096L);
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                dirtyFlags = (expanded ? (dirtyFlags | 0x800L | 131072L) : (dirtyFlags | 0x400L | 65536L));
            }
            // safeUnbox turns a null seat count into 0.
            final int airlineSeats = ViewDataBinding.safeUnbox(seats);
            // The URL is the cdn and airlines string resources followed by the airline code; the
            // png resource is appended further down.
            final String airlineImageUrl = this.iconImage.getResources().getString(R.string.cdn) + this.iconImage.getResources().getString(R.string.airlines) + airlineCode;
            // The color is resolved now and applied as the card tint below: colorGray when the
            // flight is selected, colorWhite otherwise.
            colorRes2 = getColorFromResource(this.mboundView1, selected ? R.color.colorGray : R.color.colorWhite);
            txtBadge = expanded ? "w" : "y";
            // Expanded gives VISIBLE (0) for the bottom layout and badge "w"; collapsed gives GONE
            // (8) and badge "y".
            wrapStatus = expanded ? 0 : 8;
            // Only the string "0" counts as a missing time; null or any other value passes through
            // unchanged.
            isZeroArrival = (arrivalTime != null && arrivalTime.equalsIgnoreCase("0"));
            if ((dirtyFlags & 0x9L) != 0x0L) {
                dirtyFlags |= (isZeroArrival ? 128L : 64L);
            }
            isZeroDeparture = (departureTime != null && departureTime.equalsIgnoreCase("0"));
            if ((dirtyFlags & 0x9L) != 0x0L) {
                dirtyFlags |= (isZeroDeparture ? 32L : 16L);
            }
            // Example: 3 seats give hasSeats true, visibility 0 and the text "3 " plus the
            // seats_remaing string; 0, a negative count or null gives GONE and a single space.
            hasSeats = airlineSeats > 0;
            airlineImageIdentifier = airlineImageUrl + this.iconImage.getResources().getString(R.string.png);
            if ((dirtyFlags & 0x9L) != 0x0L) {
                dirtyFlags = (hasSeats ? (dirtyFlags | 0x200L | 32768L) : (dirtyFlags | 0x100L | 16384L));
            }
            seatsVisibility = hasSeats ? 0 : 8;
        } else {
            // These defaults never reach a view, because every write that uses them is guarded by
            // the same 0x9 mask.
            airlineImageIdentifier = null;
            destinationCity = null;
            airlineName = null;
            seats = null;
            hasSeats = false;
            txtBadge = null;
            seatsVisibility = 0;
            originCity = null;
            isZeroDeparture = false;
            wrapStatus = 0;
            airlineClass = null;
            isZeroArrival = false;
            colorRes2 = 0;
            arrivalTime = null;
            departureTime = null;
        }
        final long dirtyFlags3 = dirtyFlags & 0x9L;
        String txtArrival;
        String txtDeparture;
        if (dirtyFlags3 != 0L) {
            // The departure text is written to airlineText and the arrival text to destinationCode
            // below.
            txtDeparture = isZeroDeparture ? this.airlineText.getResources().getString(R.string.empty_time) : departureTime;
            txtArrival = isZeroArrival ? this.destinationCode.getResources().getString(R.string.empty_time) : arrivalTime;
        } else {
            txtArrival = null;
            txtDeparture = null;
        }
        String duration;
        // Bit 0x200 is set above only when hasSeats is true, so the seat text is built only for a
        // positive count.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            duration = (seats + " " + this.titleText.getResources().getString(R.string.seats_remaing));
        } else {
            duration = null;
        }
        // Without seats the text becomes a single space; outside an item pass it stays null and is
        // never written.
        if (dirtyFlags3 != 0L) {
            if (!hasSeats) {
                duration = " ";
            }
        } else {
            duration = null;
        }
        if (dirtyFlags3 != 0L) {
            this.bottomLayout.setVisibility(wrapStatus);
            // ic_flight is passed for both drawable arguments of loadImage.
            ViewBinder.loadImage(this.iconImage, airlineImageIdentifier, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_flight), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_flight));
            this.durationLayout.setVisibility(seatsVisibility);
            // As written: originCode gets the airline name, verticalLabel the flight type,
            // dateText the origin city, titleText the seat text, timeText the destination city and
            // badgeText the badge letter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originCode, airlineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationCode, txtArrival);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verticalLabel, airlineClass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, originCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, duration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airlineText, txtDeparture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, destinationCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, txtBadge);
            // setBackgroundTintList exists only from API 21, so on older builds the card's
            // background is left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView1.setBackgroundTintList(ColorStateList.valueOf(colorRes2));
            }
        }
        // 0xC is the header bit or the full-rebind bit; mHeader was read once at the start of this
        // pass.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, mHeader);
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
