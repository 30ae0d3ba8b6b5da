/*
 * Binds a passenger summary layout whose root LinearLayout is slot 0 and whose four id-mapped
 * views fill slots 1 to 4. Those four views become PassengerInfoBaseBinding's text fields. No
 * variables are bound, so the dirty flag only records whether the first pass has run.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.google.android.material.textview.MaterialTextView;

public final class PassengerSummaryBinding extends PassengerInfoBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 1 to 4; with the root in slot 0, that accounts for the 5 slots
     * requested below.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView_airline_logo, 1);
        sViewsWithIds.put(R.id.textView_gender, 2);
        sViewsWithIds.put(R.id.textview_passenger_title, 3);
        sViewsWithIds.put(R.id.textView_nationality, 4);
    }

    public PassengerSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PassengerSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the base constructor's parameter order, nationalCodeText gets slot 3, genderText slot
        // 2, clubNumberText slot 1 and nationalityText slot 4. Each slot must hold a
        // MaterialTextView or its cast throws.
        super(bindingComponent, root, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
