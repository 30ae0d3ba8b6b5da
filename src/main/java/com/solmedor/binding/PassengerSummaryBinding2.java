/*
 * Concrete binding for a passenger summary layout. It maps the root and five id views through
 * mapBindings, hands the five to PassengerSummaryBase, and keeps one dirty bit. The layout has no
 * variables, so executeBindings only clears that bit.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.google.android.material.textview.MaterialTextView;

public final class PassengerSummaryBinding2 extends PassengerSummaryBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold these id views and slot 0 holds the root, so 6 slots are requested.
        sViewsWithIds.put(R.id.textView_name_family,1);
        sViewsWithIds.put(R.id.textView_gender,2);
        sViewsWithIds.put(R.id.textView_client_type,3);
        sViewsWithIds.put(R.id.textView_nationality,4);
        sViewsWithIds.put(R.id.textView_price,5);
    }

    private long mDirtyFlags;

    private final LinearLayout mRootLayout;

    public PassengerSummaryBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PassengerSummaryBinding2(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Fields don't follow slot order: textOne gets slot 3 (R.id.textView_client_type), textTwo
        // slot 5 (R.id.textView_price), textThree slot 2, textFour slot 1 and textFive slot 4.
        super(bindingComponent, view,(MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[4]);

        this.mDirtyFlags = -1L;
        mRootLayout = (LinearLayout) bindings[0];
        // The root is kept only here, and its binding tag is cleared after mapBindings has found
        // it.
        mRootLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Bit 2 is the only bit ever set after construction, so hasPendingBindings is true
            // from here until executeBindings clears it.
            mDirtyFlags = 2L;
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
