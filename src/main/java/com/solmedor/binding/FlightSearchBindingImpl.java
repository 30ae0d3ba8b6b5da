/*
 * Implements FlightSearchBinding. The public constructor has mapBindings() collect 50 slots, and
 * the private one casts each slot into the base constructor and ends with invalidateAll().
 * setText() and setFlightType() each store a value, OR one bit into mDirtyFlags under the object
 * lock, and request a rebind. executeBindings() takes and clears the bits, then fans each value
 * out to two views. Because mDirtyFlags is only touched inside synchronized(this), a bit raised
 * during a pass survives that pass's clear.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.enums.FlightType;
import com.solmedor.view.customview.CustomToolbar;

/**
 * Fills FlightSearchBinding from a 50-slot view array and tracks pending changes in mDirtyFlags.
 * Only the four views written in executeBindings() ever change after construction.
 */
public final class FlightSearchBindingImpl extends FlightSearchBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // pending changes: 0x1 text, 0x2 flight type, 0x4 rebind everything
    private long mDirtyFlags = -1L;

    /**
     * Slot 0; within this class it is used only to clear its tag in the constructor.
     */
    private final FrameLayout rootView;

    static {
        // Slots 5 to 49 come from this map, 45 entries. Slot 0 is the root and slots 1 to 4 are
        // the tagged views, giving the 50 entries passed to mapBindings().
        sViewsWithIds.put(com.solmedor.R.id.guideline_toolbar, 5);
        sViewsWithIds.put(com.solmedor.R.id.guideline_top, 6);
        sViewsWithIds.put(com.solmedor.R.id.guideline_start, 7);
        sViewsWithIds.put(com.solmedor.R.id.guideline_end, 8);
        sViewsWithIds.put(2131362212, 9);
        sViewsWithIds.put(com.solmedor.R.id.containerFlight, 10);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_05, 11);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_50, 12);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_33, 13);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_66, 14);
        sViewsWithIds.put(com.solmedor.R.id.guideline_cardView_95, 15);
        sViewsWithIds.put(com.solmedor.R.id.view_oneWay, 16);
        sViewsWithIds.put(2131363415, 17);
        sViewsWithIds.put(2131363717, 18);
        sViewsWithIds.put(com.solmedor.R.id.view_roundTrip, 19);
        sViewsWithIds.put(2131363463, 20);
        sViewsWithIds.put(2131363727, 21);
        sViewsWithIds.put(com.solmedor.R.id.view_from, 22);
        sViewsWithIds.put(com.solmedor.R.id.view_to, 23);
        sViewsWithIds.put(com.solmedor.R.id.view_dates, 24);
        sViewsWithIds.put(com.solmedor.R.id.view_travelers, 25);
        sViewsWithIds.put(com.solmedor.R.id.textView_from, 26);
        sViewsWithIds.put(2131363318, 27);
        sViewsWithIds.put(2131363319, 28);
        sViewsWithIds.put(com.solmedor.R.id.textViewIcon_changeDestination, 29);
        sViewsWithIds.put(2131363526, 30);
        sViewsWithIds.put(2131363528, 31);
        sViewsWithIds.put(2131363529, 32);
        sViewsWithIds.put(com.solmedor.R.id.view_line, 33);
        sViewsWithIds.put(2131363264, 34);
        sViewsWithIds.put(2131363480, 35);
        sViewsWithIds.put(2131363563, 36);
        sViewsWithIds.put(2131363484, 37);
        sViewsWithIds.put(2131362155, 38);
        sViewsWithIds.put(2131362953, 39);
        sViewsWithIds.put(com.solmedor.R.id.view_addFlight, 40);
        sViewsWithIds.put(com.solmedor.R.id.textView_icon_addFlight, 41);
        sViewsWithIds.put(com.solmedor.R.id.textView_addFlight, 42);
        sViewsWithIds.put(com.solmedor.R.id.container_traveler, 43);
        sViewsWithIds.put(com.solmedor.R.id.guideline_innercardView_05, 44);
        sViewsWithIds.put(com.solmedor.R.id.guideline_innercardView_95, 45);
        sViewsWithIds.put(com.solmedor.R.id.textView_travelersLabel, 46);
        sViewsWithIds.put(com.solmedor.R.id.textView_pipe, 47);
        sViewsWithIds.put(com.solmedor.R.id.view_travelerMulticity, 48);
        sViewsWithIds.put(com.solmedor.R.id.button_submit_flight, 49);
    }

    /**
     * mapBindings() walks the inflated view tree once and returns an Object[50] indexed by slot.
     */
    public FlightSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 50, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast reads a fixed slot; for example, submitButton takes slot 49 and toText slot 1. A
     * view of the wrong class throws ClassCastException here, and a missing one leaves its final
     * field null.
     */
    private FlightSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (Button) bindings[49],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[43],
                (CustomToolbar) bindings[9],
                (Guideline) bindings[11],
                (Guideline) bindings[13],
                (Guideline) bindings[12],
                (Guideline) bindings[14],
                (Guideline) bindings[15],
                (Guideline) bindings[8],
                (Guideline) bindings[44],
                (Guideline) bindings[45],
                (Guideline) bindings[7],
                (Guideline) bindings[5],
                (Guideline) bindings[6],
                (RecyclerView) bindings[39],
                (TextView) bindings[42],
                (TextView) bindings[34],
                (TextView) bindings[4],
                (TextView) bindings[26],
                (TextView) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[41],
                (TextView) bindings[29],
                (TextView) bindings[17],
                (TextView) bindings[3],
                (TextView) bindings[47],
                (TextView) bindings[20],
                (TextView) bindings[35],
                (TextView) bindings[37],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[36],
                (TextView) bindings[46],
                (View) bindings[40],
                (View) bindings[24],
                (View) bindings[22],
                (View) bindings[33],
                (View) bindings[16],
                (View) bindings[18],
                (View) bindings[19],
                (View) bindings[21],
                (View) bindings[23],
                (View) bindings[48],
                (View) bindings[25]);
        // The root is slot 0. After the tags are cleared, setRootTag(view) records this binding on
        // the root view.
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        // Slots 1–4 are exactly the views executeBindings() writes to; their tags are cleared once the views are
        // in hand.
        flightTypeText.setTag(null);
        fromText.setTag(null);
        flightTypeLabel.setTag(null);
        toText.setTag(null);
        setRootTag(view);
        // Last step, once every field is set: it raises the rebind-all bit so the first pass
        // writes all four bound views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, because 0x4 is in both masks (6 and 5), so any earlier bits are
            // already covered.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any change is pending. It reads under the same lock the setters and executeBindings()
     * use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1 and the constructor sets it to 0x4, so this stays true
            // until the first executeBindings() runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value is stored before its bit is raised, so a executeBindings() that takes the flags afterwards also
     * sees the new value.
     */
    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x1 is picked up by mask 5 (0x1 | 0x4) in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property-change callbacks that all properties changed.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFlightType(FlightType flightType) {
        this.flightType = flightType;
        synchronized(this) {
            // Same order as setText(): the value is stored first, then bit 0x2 is raised, which
            // mask 6 (0x2 | 0x4) picks up.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step; a setter running afterwards raises its bit again
        // and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released. If a setter lands in between, the newer
        // value is written now and again in the next pass.
        java.lang.String textValue = text;
        com.solmedor.data.model.enums.FlightType flightTypeValue = flightType;
        // Example: setFlightType() alone leaves the flags at 0x2. 6 & 2 = 2 runs this block, while
        // 5 & 2 = 0 skips the text block, so fromText and toText keep their content. After
        // invalidateAll() the flags are 0x4 and both blocks run.
        if ((6L & dirtyFlags) != 0) {
            // Both flight type views receive the same enum, and ViewBinder produces what they
            // show; a null value is passed on unchanged.
            com.solmedor.util.binding.ViewBinder.setFlightClassText(this.flightTypeText, flightTypeValue);
            com.solmedor.util.binding.ViewBinder.setFlightClassText(this.flightTypeLabel, flightTypeValue);
        }
        if ((5L & dirtyFlags) != 0) {
            // The same String goes to fromText and toText, so they always show the same text after
            // a pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromText, textValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toText, textValue);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false means the variable id was not handled by this binding.
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change calls for a rebind.
        return false;
    }
}
