/*
 * Concrete binding for a flight-review row that copies a FlightReview's flight details and a
 * round-trip flag into the views. Each setter stores its value, ORs a dirty bit into mDirtyFlags
 * under the object lock, and requests a rebind; executeBindings later snapshots and clears the
 * bits, derives each text from the changed inputs and pushes it to the views. Bit 0x8, set by
 * invalidateAll including at construction, refreshes every view. Bit 0x2 refreshes the
 * flight-derived views and labelPrice, and bit 0x1 refreshes only labelPrice.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.enums.FlightType;
import com.solmedor.data.model.flight.search.FlightResultFromToItem;
import com.solmedor.data.model.reviewbook.FlightReview;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.util.binding.ViewBinder;

public final class FlightReviewBinding extends FlightReviewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 18 of the array from mapBindings; slots 0 to 9 are the views
     * found through their binding tags, which is why the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_end, 11);
        sViewsWithIds.put(R.id.guideline_top, 12);
        sViewsWithIds.put(R.id.containerFlightInfo, 13);
        sViewsWithIds.put(R.id.container_flight, 14);
        sViewsWithIds.put(R.id.textViewIcon_line_start, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.textViewIcon_line_end, 17);
        sViewsWithIds.put(R.id.divider, 18);
    }

    /**
     * Root RelativeLayout from slot 0, kept so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    public FlightReviewBinding(DataBindingComponent bindingComponent,
                               View root) {
        // 19 is the array size and must exceed the highest slot index used, 18 for the divider.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FlightReviewBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots are handed over in superclass parameter order, so each cast must match the view
        // type at that slot; for example slot 14 becomes layoutTop and slot 13 layoutBottom.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[13],
                (View) bindings[18],
                (Guideline) bindings[11],
                (Guideline) bindings[10],
                (Guideline) bindings[12],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (View) bindings[16]);
        // Clearing the binding tags and then tagging the root marks the layout as bound.
        // invalidateAll runs last and schedules the first full bind, replacing the all-ones
        // initial value of mDirtyFlags with 0x8.
        this.iconFlight.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelDate.setTag(null);
        this.labelAirline.setTag(null);
        this.labelTime.setTag(null);
        this.labelPrice.setTag(null);
        this.labelArrival.setTag(null);
        this.labelDeparture.setTag(null);
        this.labelFlight.setTag(null);
        this.labelDestination.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone passes both masks tested in
            // executeBindings, 0xb and 0xa, so any earlier bits add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or after any setter that raises a bit, until executeBindings
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRoundTrip(Boolean Item) {
        this.roundTrip = Item;
        synchronized (this) {
            // Bit 0x1 falls only inside the 0xb mask, so a round-trip change re-evaluates just the
            // date shown in labelPrice.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFlightReview(FlightReview Item) {
        this.flightReview = Item;
        synchronized (this) {
            // Bit 0x2 is in both masks, so a new review refreshes every bound view, including
            // labelPrice.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCallback(ValueFormatter Item) {
        // Only stores the formatter; no dirty bit is set and no rebind is requested.
        this.callback = Item;
    }

    // Dirty flags: 0x1 roundTrip, 0x2 flightReview, 0x8 full rebind; 0x40/0x80 pick arrival or departure date
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing it under the lock means a setter running concurrently
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean roundTrip = this.roundTrip;
        FlightReview flightReview = this.flightReview;
        FlightResultFromToItem flightFlight = null;
        String flightToLocation = null;
        String flightAirlineName = null;
        Boolean flightIsPersian = null;
        String flightAirlineImage = null;
        FlightType flightReviewGetFlightType = null;
        String stringFlightDestinationTime = null;
        String stringFlightFromLocation = null;
        String stringFlightOriginTime = null;
        String airlineImageUrl = null;
        String booleanBooleanObjectStringStringFlightIsPersian = null;
        boolean boolFlightDestinationTime = false;
        boolean flightRoundTrip = false;

        if ((dirtyFlags & 0xbL) != 0) {

            // safeUnbox turns a null roundTrip into false, so an unset flag shows the arrival
            // date.
            flightRoundTrip = ViewDataBinding.safeUnbox(roundTrip);
            if ((dirtyFlags & 0xbL) != 0) {
                if (flightRoundTrip) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if (flightReview != null) {
                // A null review leaves all these locals null, while a review with a null flight
                // still supplies its flight type.
                flightReviewGetFlightType = flightReview.getFlightType();
                flightFlight = flightReview.getFlight();
            }

            if (flightFlight != null) {
                flightToLocation = flightFlight.getToLocation();
                flightAirlineName = flightFlight.getAirlineName();
                flightIsPersian = flightFlight.isPersian();
                flightAirlineImage = flightFlight.getAirlineImage();
                stringFlightDestinationTime = flightFlight.getDestinationTime();
                stringFlightFromLocation = flightFlight.getFromLocation();
                stringFlightOriginTime = flightFlight.getOriginTime();
            }

            boolean booleanFlightIsPersian = ViewDataBinding.safeUnbox(flightIsPersian);
            // The URL is the cdn string, then the airlines string, then the image name, with the
            // png string added below; a null image name is concatenated as the text null.
            String airlineImageBaseUrl = this.iconFlight.getResources().getString(R.string.cdn) + this.iconFlight.getResources().getString(R.string.airlines) + flightAirlineImage;
            // Only the exact string "0" counts as an empty destination time; null or any other
            // value passes through unchanged.
            boolFlightDestinationTime = "0".equals(stringFlightDestinationTime);
            if ((dirtyFlags & 0xaL) != 0) {
                if (booleanFlightIsPersian) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (boolFlightDestinationTime) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // labelAirline shows "2" when the flight reports isPersian true and "3" otherwise,
            // including when the flight or the flag is null.
            booleanBooleanObjectStringStringFlightIsPersian = ((booleanFlightIsPersian) ? ("2") : ("3"));
            airlineImageUrl = airlineImageBaseUrl + this.iconFlight.getResources().getString(R.string.png);
        }
        String flightReviewGetDateDeparture = null;
        String flightReviewGetDateArrival = null;
        // Bit 0x80 (round trip) selects the departure date and bit 0x40 the arrival date, and only
        // the chosen one is read from the review.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0 && flightReview != null) {
                flightReviewGetDateDeparture = flightReview.getDateDeparture();
            }
            if ((dirtyFlags & 0x40L) != 0 && flightReview != null) {
                flightReviewGetDateArrival = flightReview.getDateArrival();
            }
        }
        // Swaps a "0" destination time for the empty_time string before labelTime is written.
        if ((dirtyFlags & 0xaL) != 0) {
            if (boolFlightDestinationTime) {
                stringFlightDestinationTime = this.labelTime.getResources().getString(R.string.empty_time);
            }
        }
        // Example: roundTrip TRUE with a changed review gives bits 0x2 and then 0x80, so
        // labelPrice shows getDateDeparture(); with roundTrip null it shows getDateArrival().
        String stringValueOfLabelPriceFlightReviewGetDateDeparture = (dirtyFlags & 0xbL) != 0
                ? ((flightRoundTrip) ? (flightReviewGetDateDeparture) : (flightReviewGetDateArrival))
                : null;
        // These views depend only on the review, so they are left untouched when only roundTrip
        // changed.
        if ((dirtyFlags & 0xaL) != 0) {

            // The ic_flight drawable is passed for both drawable arguments of loadImage.
            ViewBinder.
                loadImage(this.
                    iconFlight, airlineImageUrl, AppCompatResources.getDrawable(this.iconFlight.getContext(), R.drawable.ic_flight), AppCompatResources.getDrawable(this.iconFlight.getContext(), R.drawable.ic_flight));
            TextViewBindingAdapter.setText(this.
                labelDate, flightAirlineName);
            TextViewBindingAdapter.setText(this.
                labelAirline, booleanBooleanObjectStringStringFlightIsPersian);
            TextViewBindingAdapter.setText(this.
                labelTime, stringFlightDestinationTime);
            // labelArrival receives the FlightType itself through ViewBinder rather than a
            // prepared string.
            ViewBinder.setFlightClassText(this.labelArrival, flightReviewGetFlightType);
            TextViewBindingAdapter.setText(this.
                labelDeparture, stringFlightFromLocation);
            TextViewBindingAdapter.setText(this.
                labelFlight, stringFlightOriginTime);
            TextViewBindingAdapter.setText(this.
                labelDestination, flightToLocation);
        }
        // labelPrice is the only view written when just bit 0x1 is set.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.
                labelPrice, stringValueOfLabelPriceFlightReviewGetDateDeparture);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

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
