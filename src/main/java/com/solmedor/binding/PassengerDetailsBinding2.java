/*
 * Concrete binding for a passenger details layout whose six MaterialTextView fields live in its
 * superclass. It locates the root and the six views through mapBindings, passes the six to the
 * superclass, and keeps a single dirty bit. With no layout variables, executeBindings only clears
 * that bit.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.google.android.material.textview.MaterialTextView;

public final class PassengerDetailsBinding2 extends ItemBillPassengerInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold the six id views, and slot 0 is the root, so 7 slots are requested.
        sViewsWithIds.put(R.id.textView_name_family,1);
        sViewsWithIds.put(R.id.textView_national_code,2);
        sViewsWithIds.put(R.id.textView_gender,3);
        sViewsWithIds.put(R.id.textView_client_type,4);
        sViewsWithIds.put(R.id.textView_nationality,5);
        sViewsWithIds.put(R.id.textView_club_code,6);
    }

    private long mDirtyFlags;

    private final LinearLayout mRootLayout;

    public PassengerDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PassengerDetailsBinding2(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // Arguments follow the superclass constructor's parameter order, so the slots are passed
        // as 4, 6, 3, 1, 2, 5. Reordering them would attach a field to the wrong view.
        super(bindingComponent, view,(MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[5]);

        this.mDirtyFlags = -1L;
        mRootLayout = (LinearLayout) bindings[0];
        // The root stays private here, and its binding tag is cleared once it has been found.
        mRootLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings is true from here until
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
