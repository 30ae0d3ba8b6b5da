/*
 * Binds a selected flag and a duration string onto a row with two label views and a duration text.
 * The flag and duration setters store their value, OR a bit into mDirtyFlags, notify observers and
 * request a rebind. executeBindings() takes and clears those bits under the object lock and writes
 * only the views whose bits are set. The constructor maps the inflated views, hands them to the
 * superclass and calls invalidateAll(), so the first pass writes every bound view.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.enums.FlightResult;
import com.solmedor.data.model.flight.search.FlightResultItem;

public final class FlightDepartArrivalBinding extends AbstractFlightDepartArrivalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views without binding expressions their slots 4 to 13 in the array mapBindings fills;
     * slots 0 to 3 are the views that executeBindings() writes to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerDepartLinear, 4);
        sViewsWithIds.put(R.id.container_depart, 5);
        sViewsWithIds.put(2131362951, 6);
        sViewsWithIds.put(R.id.containerArrivalLinear, 7);
        sViewsWithIds.put(R.id.container_arrival, 8);
        sViewsWithIds.put(2131362946, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.viewAmount, 11);
        sViewsWithIds.put(R.id.textView_error, 12);
        sViewsWithIds.put(R.id.button_select, 13);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() leaves only 0x20.
     */
    private long mDirtyFlags = -1L;

    public FlightDepartArrivalBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 14 matches slots 0 to 13, the indices the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FlightDepartArrivalBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[13], (LinearLayout) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[0], (View) bindings[10], (RecyclerView) bindings[9], (RecyclerView) bindings[6], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[11]);
        // Clears the binding tags on the four bound views (slots 0 to 3) once mapBindings has
        // found them.
        this.rootLayout.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.durationText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Runs last, after the views are assigned, because it schedules the first
        // executeBindings() that writes to them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 forces executeBindings() to rewrite both labels and the duration.
            this.mDirtyFlags = 32L;
        }
        // The flags are replaced, not OR-ed, because the full-rebind bit already covers every
        // pending bit.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from any setter or invalidateAll() until the next executeBindings() clears the
        // bits.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setSelected(final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        // Several setter calls before the scheduled pass are handled together in one
        // executeBindings().
        super.requestRebind();
    }

    @Override
    public final void setItem(final FlightResultItem item) {
        this.item = item;
    }

    @Override
    public final void setDuration(final String duration) {
        this.duration = duration;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFlightResult(final FlightResult flightResult) {
        this.flightResult = flightResult;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setter that races this method either
            // lands before the snapshot or leaves its bit set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean selected = this.selected;
        final String duration = this.duration;
        String txtLeftLabel = null;
        String txtRightLabel = null;
        // Dirty bits: 0x1 selected, 0x8 duration, 0x20 full rebind
        final long dirtyFlags2 = dirtyFlags & 0x21L;
        if (dirtyFlags2 != 0L) {
            // safeUnbox turns a null selected into false.
            final boolean isDepart = ViewDataBinding.safeUnbox(selected);
            if (dirtyFlags2 != 0L) {
                dirtyFlags = (isDepart ? (dirtyFlags | 0x80L | 0x200L) : (dirtyFlags | 0x40L | 0x100L));
            }
            // Example: selected true gives left "I" and right "H"; false or null gives left "H"
            // and right "I".
            txtLeftLabel = (isDepart ? "I" : "H");
            txtRightLabel = (isDepart ? "H" : "I");
        }
        // Example: after setDuration() alone the snapshot is 0x8, so 0x8 & 0x21 is 0 and both
        // labels stay as they are while only the duration is written.
        if ((dirtyFlags & 0x21L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftLabel, txtLeftLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightLabel, txtRightLabel);
        }
        // 0x28 is the duration bit plus the full-rebind bit, so the first pass writes the duration
        // even if setDuration() was never called, in which case it writes null.
        if ((dirtyFlags & 0x28L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, duration);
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
