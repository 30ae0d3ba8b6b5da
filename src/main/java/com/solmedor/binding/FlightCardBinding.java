/*
 * Concrete binding for the card layout. It finds the root and four id views through mapBindings,
 * hands the four to FlightCardBase, and tracks one dirty bit. The layout has no variables, so
 * executeBindings only clears that bit and writes nothing to any view.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.google.android.material.card.MaterialCardView;

public final class FlightCardBinding extends FlightCardBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is reserved for the root, so
        // the array built below has 5 entries.
        sViewsWithIds.put(R.id.cardview_carousel,1);
        sViewsWithIds.put(R.id.text1,2);
        sViewsWithIds.put(R.id.linear_line,3);
        sViewsWithIds.put(R.id.textView_title,4);
    }

    private long mDirtyFlags;

    private final LinearLayout mRootLayout;

    public FlightCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FlightCardBinding(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Slots do not follow field order: titleText gets slot 2 (R.id.text1) and subtitleText
        // gets slot 4 (R.id.textView_title).
        super(bindingComponent, view,(MaterialCardView) bindings[1],(LinearLayout) bindings[3],(TextView) bindings[2],(TextView) bindings[4]);

        this.mDirtyFlags = -1L;
        mRootLayout = (LinearLayout) bindings[0];
        // The root is held here rather than in the base class, and its binding tag is cleared once
        // mapBindings has found it.
        mRootLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Bit 1 is the only flag this binding uses, so hasPendingBindings stays true until
            // executeBindings runs.
            mDirtyFlags = 1L;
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
    public final void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0L;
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
