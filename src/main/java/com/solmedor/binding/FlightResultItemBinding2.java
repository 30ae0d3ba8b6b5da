/*
 * Binds one FlightResultFromToItem onto an expandable result row. setItem() stores the item and
 * sets bit 0x1, and invalidateAll() sets 0x4. executeBindings() takes and clears the bits under
 * the object lock and derives every display value from the item. It then writes all bound views in
 * one block guarded by mask 0x5. The derived values are placeholder times, a seats text shown only
 * for positive counts, a description hidden when null, a background color from the selected state,
 * and visibilities driven by the expanded and isSelected() flags.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.flight.search.FlightResultFromToItem;
import com.solmedor.util.binding.ValueFormatter;

public final class FlightResultItemBinding2 extends AbstractFlightResultItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views without binding expressions their slots 15 to 37; slots 0 to 14 are the views
     * that executeBindings() writes to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362503, 15);
        sViewsWithIds.put(R.id.guideline_016_horizontal, 16);
        sViewsWithIds.put(R.id.guideline_032_horizontal, 17);
        sViewsWithIds.put(R.id.guideline_50_horizontal, 18);
        sViewsWithIds.put(R.id.guideline_66_horizontal, 19);
        sViewsWithIds.put(R.id.guideline_87_vertical, 20);
        sViewsWithIds.put(R.id.guideline_82_horizontal, 21);
        sViewsWithIds.put(2131362561, 22);
        sViewsWithIds.put(2131363521, 23);
        sViewsWithIds.put(2131363673, 24);
        sViewsWithIds.put(R.id.viewShowFlightDetailView, 25);
        sViewsWithIds.put(2131362882, 26);
        sViewsWithIds.put(R.id.guideline_dialog_50_vertical, 27);
        sViewsWithIds.put(R.id.guideline_start, 28);
        sViewsWithIds.put(R.id.guideline_end, 29);
        sViewsWithIds.put(R.id.view_flightType, 30);
        sViewsWithIds.put(R.id.textView_flightDetail, 31);
        sViewsWithIds.put(R.id.view_flightType_underLine, 32);
        sViewsWithIds.put(R.id.view_ticketRules, 33);
        sViewsWithIds.put(R.id.textView_ticketRules, 34);
        sViewsWithIds.put(R.id.view_ticketRules_underLine, 35);
        sViewsWithIds.put(R.id.view_line, 36);
        sViewsWithIds.put(R.id.recyclerViewFlightDetails, 37);
    }

    /**
     * Slot 0, the row's root layout, kept only to clear its binding tag.
     */
    private final RelativeLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FlightResultItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // The 38 covers slots 0 to 37, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FlightResultItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[14], (Guideline) bindings[16], (Guideline) bindings[17], (Guideline) bindings[18], (Guideline) bindings[19], (Guideline) bindings[21], (Guideline) bindings[20], (Guideline) bindings[27], (Guideline) bindings[29], (Guideline) bindings[28], (Guideline) bindings[15], (ImageView) bindings[22], (ProgressBar) bindings[26], (TextView) bindings[2], (RecyclerView) bindings[37], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[31], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[34], (TextView) bindings[9], (TextView) bindings[23], (TextView) bindings[11], (View) bindings[30], (View) bindings[32], (View) bindings[36], (TextView) bindings[13], (View) bindings[25], (LinearLayout) bindings[24], (View) bindings[33], (View) bindings[35]);

        // These setTag(null) calls clear the binding tags on all fifteen written views, slots 0 to
        // 14, after mapBindings has located them.
        this.containerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flightTypeText.setTag(null);
        this.airlineText.setTag(null);
        this.stopsText.setTag(null);
        this.timeText.setTag(null);
        this.originText.setTag(null);
        this.originCity.setTag(null);
        this.airplaneIcon.setTag(null);
        this.seatsText.setTag(null);
        this.arrivalText.setTag(null);
        this.stopsDetailText.setTag(null);
        this.destinationText.setTag(null);
        this.iconText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of the 0x5 mask that guards every view write, so this rewrites the whole
            // row.
            this.mDirtyFlags = 4L;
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
    public final void setItem(final FlightResultFromToItem item) {
        // Sets bit 0x1. Later edits to the same item object are not seen until a setter or invalidateAll()
        // runs again.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setHandler(final ValueFormatter handler) {
        this.handler = handler;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FlightResultFromToItem item = this.item;
        // Dirty bits: 0x1 item, 0x4 full rebind
        final long dirtyFlags2 = dirtyFlags & 0x5L;
        String destinationCity;
        String txtOriginCity;
        boolean hasDepartureTime;
        int flightTypeVisibility;
        boolean hasDescriptionText;
        String departureTime;
        String arrivalTime;
        String txtIcon;
        int descriptionVisibility;
        Integer seats;
        boolean hasSeats;
        int colors2;
        String airlineClass;
        boolean hasArrivalTime;
        int priceVisibility;
        String txtStops;
        String airlineName;
        String txtFlightType;
        String description;
        int flightTypeNameVisibility;
        String flightTypeName;
        // With a null item all strings and seats are null, the Boolean flags are null and the
        // booleans false; safeUnbox then turns the nulls into false and 0.
        if (dirtyFlags2 != 0L) {
            Boolean altAnimatedImg;
            Boolean showMoreIcon;
            boolean selected;
            boolean expanded;
            boolean selectedIcon;
            if (item != null) {
                // selected and selectedIcon both come from isFlightSelected(). isSelected() is a
                // separate flag, read into showMoreIcon, that controls the visibility of the
                // airplane icon and flight-type texts.
                altAnimatedImg = item.isPersian();
                seats = item.getRemainSeats();
                arrivalTime = item.getDestinationTime();
                airlineClass = item.getFlightType();
                showMoreIcon = item.isSelected();
                selected = item.isFlightSelected();
                txtOriginCity = item.getFromLocation();
                departureTime = item.getOriginTime();
                selectedIcon = item.isFlightSelected();
                airlineName = item.getAirlineName();
                expanded = item.getShowDetail();
                description = item.getDuration();
                flightTypeName = item.getAirplaneIcon();
                destinationCity = item.getToLocation();
            } else {
                arrivalTime = null;
                departureTime = null;
                flightTypeName = null;
                selectedIcon = false;
                airlineName = null;
                expanded = false;
                selected = false;
                txtOriginCity = null;
                airlineClass = null;
                showMoreIcon = null;
                altAnimatedImg = null;
                seats = null;
                destinationCity = null;
                description = null;
            }
            if (dirtyFlags2 != 0L) {
                dirtyFlags |= (selected ? 64L : 32L);
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= (selectedIcon ? 4194304L : 2097152L);
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags = (expanded ? (dirtyFlags | 0x100L | 1024L) : (dirtyFlags | 0x80L | 512L));
            }
            final boolean isAlternate = ViewDataBinding.safeUnbox(altAnimatedImg);
            final int seatCount = ViewDataBinding.safeUnbox(seats);
            // Only the exact string "0" counts as a missing arrival; a null arrival counts as
            // present and is written as null.
            hasArrivalTime = !"0".equals(arrivalTime);
            final boolean isDetailHidden = ViewDataBinding.safeUnbox(showMoreIcon);
            // Applied below as the container's background drawable: gray when isFlightSelected()
            // is true, white otherwise.
            if (selected) {
                colors2 = getColorFromResource(this.containerLayout, R.color.colorGray);
            } else {
                colors2 = getColorFromResource(this.containerLayout, R.color.colorWhite);
            }
            // Departure uses a different test: only null switches to the empty_time string, so a
            // departure of "0" is shown as "0".
            hasDepartureTime = departureTime != null;
            // flightTypeText shows "G" for a selected flight and "F" otherwise; iconText shows "w"
            // when expanded and "y" otherwise.
            txtFlightType = selectedIcon ? "G" : "F";
            txtIcon = expanded ? "w" : "y";
            // The description starts GONE (8) and turns VISIBLE (0) only when it is non-null. An
            // empty description is therefore visible but written as a single space, while a null
            // one is hidden.
            descriptionVisibility = 8;
            // The price layout is VISIBLE (0) only when the item is expanded, GONE (8) otherwise.
            priceVisibility = expanded ? 0 : 8;
            final boolean hasDescription = description != null;
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= (isAlternate ? 4096L : 2048L);
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= (hasArrivalTime ? 16L : 8L);
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags = (isDetailHidden ? (dirtyFlags | 0x4000L | 16777216L) : (dirtyFlags | 0x2000L | 8388608L));
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= (hasDepartureTime ? 262144L : 131072L);
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= (hasDescription ? 65536L : 32768L);
            }
            final int descriptionLength = description != null ? description.length() : 0;
            // isPersian() true gives stopsText "2"; false or null gives "3".
            txtStops = isAlternate ? "2" : "3";
            hasSeats = seatCount > 0;
            // When isSelected() is true the airplane icon text is GONE (8) and frees its space,
            // while flightTypeText is INVISIBLE (4) and keeps its space in the layout.
            flightTypeNameVisibility = isDetailHidden ? 8 : 0;
            flightTypeVisibility = isDetailHidden ? 4 : 0;
            if (hasDescription) {
                descriptionVisibility = 0;
            }
            hasDescriptionText = descriptionLength > 0;
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= (hasSeats ? 0x4000000L : 0x2000000L);
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= (hasDescriptionText ? 1048576L : 524288L);
            }
        } else {
            // These defaults never reach a view, because every write that uses them is guarded by
            // the same 0x5 mask.
            airlineClass = null;
            seats = null;
            priceVisibility = 0;
            flightTypeName = null;
            txtFlightType = null;
            airlineName = null;
            txtStops = null;
            hasDepartureTime = false;
            txtOriginCity = null;
            hasArrivalTime = false;
            flightTypeVisibility = 0;
            colors2 = 0;
            hasSeats = false;
            hasDescriptionText = false;
            arrivalTime = null;
            departureTime = null;
            destinationCity = null;
            flightTypeNameVisibility = 0;
            description = null;
            descriptionVisibility = 0;
            txtIcon = null;
        }
        final long dirtyFlags3 = dirtyFlags & 0x5L;
        String txtDeparture;
        String txtArrival;
        String txtDescription;
        if (dirtyFlags3 != 0L) {
            txtArrival = !hasArrivalTime ? this.arrivalText.getResources().getString(R.string.empty_time) : arrivalTime;
            txtDeparture = hasDepartureTime ? departureTime : this.timeText.getResources().getString(R.string.empty_time);
            txtDescription = !hasDescriptionText ? " " : description;
        } else {
            txtDeparture = null;
            txtArrival = null;
            txtDescription = null;
        }
        // Bit 0x4000000 is set above only when seatCount > 0. Example: 2 seats give "2" directly
        // followed by the seats string, with no space added; 0 or null seats become a single space
        // below.
        String txtSeats = (dirtyFlags & 0x4000000L) != 0x0L ? seats + this.seatsText.getResources().getString(R.string.seats) : null;
        if (dirtyFlags3 != 0L) {
            if (!hasSeats) {
                txtSeats = " ";
            }
        } else {
            txtSeats = null;
        }
        if (dirtyFlags3 != 0L) {
            // convertColorToDrawable wraps the resolved color int in a drawable so it can be set
            // as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colors2));
            this.priceLayout.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightTypeText, txtFlightType);
            this.flightTypeText.setVisibility(flightTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airlineText, airlineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopsText, txtStops);
            // As written: timeText gets the departure text, originText the flight type, originCity
            // the origin location and airplaneIcon the getAirplaneIcon() value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, txtDeparture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originText, airlineClass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originCity, txtOriginCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airplaneIcon, flightTypeName);
            this.airplaneIcon.setVisibility(flightTypeNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatsText, txtSeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalText, txtArrival);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopsDetailText, txtDescription);
            this.stopsDetailText.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, destinationCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, txtIcon);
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
