/*
 * Binds a passenger details layout whose root LinearLayout sits in slot 0 and whose eight
 * id-mapped views sit in slots 1 to 8. Those eight views are handed to ItemBillFlightInfoBinding's
 * constructor. The binding has no variables, so its dirty flag only tracks whether the first pass
 * has run.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.google.android.material.textview.MaterialTextView;

public final class PassengerDetailsBinding extends ItemBillFlightInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eight view ids to slots 1 to 8, which together with the root in slot 0 gives the 9
     * slots requested below.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView_airline_logo, 1);
        sViewsWithIds.put(R.id.textView_national_code, 2);
        sViewsWithIds.put(R.id.textView_gender, 3);
        sViewsWithIds.put(R.id.textview_passenger_title, 4);
        sViewsWithIds.put(R.id.textView_nationality, 5);
        sViewsWithIds.put(R.id.textView_club_umber, 6);
        sViewsWithIds.put(R.id.textView_flight_class, 7);
        sViewsWithIds.put(R.id.textView_air_line, 8);
    }

    public PassengerDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Passes slots 8, 4, 6, 7, 3, 1, 2 and 5, in that order, to the base constructor; each must
     * hold a MaterialTextView or its cast throws.
     */
    private PassengerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[8], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[5]);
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
