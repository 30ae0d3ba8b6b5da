/*
 * Implements the abstract binding above. mapBindings() returns a 49-slot view array, which the
 * constructor unpacks into the base constructor. Each setter records a value plus a bit in
 * mDirtyFlags before asking for a rebind. executeBindings() takes and clears those bits under the
 * object lock, then rewrites only the TextViews whose own bit or the 0x1000 rebind-all bit is set.
 * The constructor ends with invalidateAll(), so the first pass writes all eleven bound views.
 * Setters, invalidateAll(), hasPendingBindings() and executeBindings() all touch mDirtyFlags
 * inside synchronized(this), so a bit raised by one thread is not lost when another clears the
 * word.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.enums.FlightType;
import com.solmedor.view.customview.CustomToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FlightHotelSearchBindingImpl extends FlightHotelSearchBinding {

    /**
     * The layout has no included bound layouts, so mapBindings() receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1–11 are absent from this map; they are the eleven views written in executeBindings(), found through
     * the tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // pending changes: one bit per bound variable, 0x1000 rebinds everything
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped array; within this class it is used only to clear its tag in the
     * constructor.
     */
    private final FrameLayout rootView;

    static {
        // Slots 12 to 48 come from this id map, 37 entries. With the root at slot 0 and the tagged
        // views at slots 1 to 11, they account for all 49 entries passed to mapBindings().
        sViewsWithIds.put(com.solmedor.R.id.guideline_toolbar, 12);
        sViewsWithIds.put(com.solmedor.R.id.guideline_top, 13);
        sViewsWithIds.put(com.solmedor.R.id.guideline_start, 14);
        sViewsWithIds.put(com.solmedor.R.id.guideline_end, 15);
        sViewsWithIds.put(2131362212, 16);
        sViewsWithIds.put(com.solmedor.R.id.flight_hotel, 17);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_05, 18);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_50, 19);
        sViewsWithIds.put(com.solmedor.R.id.guideline_2, 20);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_33, 21);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_66, 22);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_95, 23);
        sViewsWithIds.put(com.solmedor.R.id.view_from, 24);
        sViewsWithIds.put(com.solmedor.R.id.view_to, 25);
        sViewsWithIds.put(com.solmedor.R.id.view_dates, 26);
        sViewsWithIds.put(com.solmedor.R.id.view_travelers, 27);
        sViewsWithIds.put(com.solmedor.R.id.textView_from, 28);
        sViewsWithIds.put(com.solmedor.R.id.textViewIcon_changeDestination, 29);
        sViewsWithIds.put(2131363526, 30);
        sViewsWithIds.put(com.solmedor.R.id.view_line, 31);
        sViewsWithIds.put(2131363264, 32);
        sViewsWithIds.put(2131363563, 33);
        sViewsWithIds.put(com.solmedor.R.id.textView_between1, 34);
        sViewsWithIds.put(com.solmedor.R.id.textView_between2, 35);
        sViewsWithIds.put(2131363484, 36);
        sViewsWithIds.put(2131362090, 37);
        sViewsWithIds.put(2131362218, 38);
        sViewsWithIds.put(com.solmedor.R.id.guideline_s, 39);
        sViewsWithIds.put(com.solmedor.R.id.guideline_e, 40);
        sViewsWithIds.put(com.solmedor.R.id.guideline_5h, 41);
        sViewsWithIds.put(com.solmedor.R.id.guideline_33, 42);
        sViewsWithIds.put(com.solmedor.R.id.guideline_66, 43);
        sViewsWithIds.put(com.solmedor.R.id.view_calender, 44);
        sViewsWithIds.put(com.solmedor.R.id.textViewIcon_calender, 45);
        sViewsWithIds.put(2131363235, 46);
        sViewsWithIds.put(2131363238, 47);
        sViewsWithIds.put(com.solmedor.R.id.button_submit_flight, 48);
    }

    /**
     * mapBindings() walks the inflated view tree once and returns an Object[49] indexed by slot,
     * which the private constructor unpacks.
     */
    public FlightHotelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast reads a fixed slot; for example, infoText takes slot 1 and checkInText slot 11,
     * matching the eleven tagged views. A view of the wrong class throws ClassCastException here,
     * and a missing view leaves its final field null.
     */
    private FlightHotelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (Button) bindings[48],
                (MaterialCheckBox) bindings[37],
                (CustomToolbar) bindings[16],
                (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[17],
                (Guideline) bindings[20],
                (Guideline) bindings[42],
                (Guideline) bindings[41],
                (Guideline) bindings[43],
                (Guideline) bindings[18],
                (Guideline) bindings[21],
                (Guideline) bindings[19],
                (Guideline) bindings[22],
                (Guideline) bindings[23],
                (Guideline) bindings[40],
                (Guideline) bindings[15],
                (Guideline) bindings[39],
                (Guideline) bindings[14],
                (Guideline) bindings[12],
                (Guideline) bindings[13],
                (TextView) bindings[7],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (TextView) bindings[46],
                (TextView) bindings[10],
                (TextView) bindings[47],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[32],
                (TextView) bindings[28],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[45],
                (TextView) bindings[29],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[36],
                (TextView) bindings[9],
                (TextView) bindings[30],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[33],
                (View) bindings[44],
                (View) bindings[26],
                (View) bindings[24],
                (View) bindings[31],
                (View) bindings[25],
                (View) bindings[27]);
        // The root is slot 0. After the tags are cleared, setRootTag(view) records this binding on
        // the root view so it can be found from that view.
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        // These eleven are exactly the views executeBindings() writes to; their tags are cleared once the views
        // are in hand.
        dateText2.setTag(null);
        travelersText.setTag(null);
        checkInText.setTag(null);
        checkOutText.setTag(null);
        infoText.setTag(null);
        destinationText.setTag(null);
        passengerText.setTag(null);
        originText.setTag(null);
        flightTypeText.setTag(null);
        departureTitle.setTag(null);
        departureText.setTag(null);
        setRootTag(view);
        // Must come last: it raises the rebind-all bit only after every view field is assigned, so
        // the first pass has all eleven targets.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x1000 is part of every mask in
            // executeBindings(), so any earlier single bits add nothing.
            mDirtyFlags = 4096L;
        }
        // Schedules the pass outside the lock; the lock guards only the flag word.
        requestRebind();
    }

    /**
     * Reads under the same lock the setters and executeBindings() use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Starts true, because mDirtyFlags begins at -1 (all bits) and the constructor then
            // sets 0x1000. It turns false only after executeBindings() has taken the flags and no
            // setter or invalidateAll() has run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value is stored before its bit is raised, so a later executeBindings() sees the new value. Every
     * setter below follows this order.
     */
    @Override
    public final void setDepartureLabel(String departureLabel) {
        this.departureLabel = departureLabel;
        synchronized(this) {
            // Bit 0x1 is tested by mask 4097 (0x1001) in executeBindings(), which writes
            // departureText.
            mDirtyFlags |= 0x1L;
        }
        // notifyChange() tells any property-change callbacks registered on this binding that all
        // properties changed.
        notifyChange();
        // requestRebind() is inherited and not overridden, so super.requestRebind() here and plain
        // requestRebind() in invalidateAll() reach the same method.
        super.requestRebind();
    }

    @Override
    public final void setOriginCity(String origin) {
        this.origin = origin;
        synchronized(this) {
            // Bit 0x2 pairs with mask 4098 (0x1002), and the value is written to originText.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setDateText(String dateText) {
        this.dateText = dateText;
        synchronized(this) {
            // Bit 0x4 pairs with mask 4100 (0x1004), and the value is written to dateText2.
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTravelersText(String travelers) {
        this.travelers = travelers;
        synchronized(this) {
            // Bit 0x8 pairs with mask 4104 (0x1008), and the value is written to travelersText.
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x10 pairs with mask 4112 (0x1010); the subtitle is written to departureTitle,
            // not subtitleLabel.
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPassengerText(String passenger) {
        this.passenger = passenger;
        synchronized(this) {
            // Bit 0x20 pairs with mask 4128 (0x1020), and the value is written to passengerText.
            mDirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFlightType(FlightType flightType) {
        this.flightType = flightType;
        synchronized(this) {
            // Bit 0x40 pairs with mask 4160 (0x1040), and the enum is passed to ViewBinder for
            // flightTypeText.
            mDirtyFlags |= 0x40L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setDestinationText(String destination) {
        this.destination = destination;
        synchronized(this) {
            // Bit 0x80 pairs with mask 4224 (0x1080), and the value is written to destinationText.
            mDirtyFlags |= 0x80L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setInfoText(String info) {
        this.info = info;
        synchronized(this) {
            // Bit 0x200 pairs with mask 4608 (0x1200), and the value is written to infoText.
            mDirtyFlags |= 0x200L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCheckInText(String checkIn) {
        this.checkIn = checkIn;
        synchronized(this) {
            // Bit 0x400 pairs with mask 5120 (0x1400), and the value is written to checkInText.
            mDirtyFlags |= 0x400L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCheckOutText(String checkOut) {
        this.checkOut = checkOut;
        synchronized(this) {
            // Bit 0x800 pairs with mask 6144 (0x1800), and the value is written to checkOutText.
            mDirtyFlags |= 0x800L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setter that runs after this
        // raises its bit again and requests another pass, so its change is not dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field values are read after the lock is released. If a setter lands in between, its
        // newer value may be written in this pass and written again in the next one.
        java.lang.String departureLabel = this.departureLabel;
        java.lang.String originCity = origin;
        java.lang.String dateText = this.dateText;
        java.lang.String travelersText = travelers;
        java.lang.String subtitle = this.subtitle;
        java.lang.String passengerText = passenger;
        com.solmedor.data.model.enums.FlightType flightType = this.flightType;
        java.lang.String destinationText = destination;
        java.lang.String infoText = info;
        java.lang.String checkInText = checkIn;
        java.lang.String checkOutText = checkOut;
        // Each test ORs one variable bit with 0x1000. Example: after only setCheckInText(), the
        // flags are 0x400. 5120 & 0x400 is non-zero, while 4100 & 0x400 and every other mask give
        // zero, so only checkInText is rewritten. After invalidateAll() the flags are 0x1000 and
        // every test passes.
        if ((4100L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText2, dateText);
        }
        if ((4104L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelersText, travelersText);
        }
        if ((5120L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkInText, checkInText);
        }
        if ((6144L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkOutText, checkOutText);
        }
        if ((4608L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoText);
        }
        if ((4224L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, destinationText);
        }
        if ((4128L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerText, passengerText);
        }
        if ((4098L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originText, originCity);
        }
        if ((4160L & dirtyFlags) != 0) {
            // The enum goes to ViewBinder.setFlightClassLabel rather than TextViewBindingAdapter;
            // a null flightType is passed through unchanged.
            com.solmedor.util.binding.ViewBinder.setFlightClassLabel(this.flightTypeText, flightType);
        }
        if ((4112L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTitle, subtitle);
        }
        if ((4097L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureText, departureLabel);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not used by this binding.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change calls for a rebind.
        return false;
    }
}
