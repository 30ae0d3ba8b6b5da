/*
 * Concrete binding for a card layout inside a RelativeLayout root, with views found by id and no
 * binding expressions, so rebinding only clears the pending flag. The constructor fills a six-slot
 * array through mapBindings and passes the CardView from slot 1 and the text views from slots 5,
 * 2, 3 and 4 to CardSummaryBaseBinding. It then schedules the first bind.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;

public final class SnackbarBinding extends CardSummaryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    // The ids fill slots 1 to 5 and slot 0 is kept for the root, giving the array size of 6.
    sViewsWithIds.put(R.id.cardview_snackbar, 1);
    sViewsWithIds.put(R.id.textView_icon_eli, 2);
    sViewsWithIds.put(R.id.textView_icon_faciltiy, 3);
    sViewsWithIds.put(R.id.textview_msg, 4);
    sViewsWithIds.put(R.id.textView_close, 5);
    }
    private final RelativeLayout mboundView0;

    public SnackbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SnackbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The textView_close view in slot 5 is passed before slots 2 to 4, so the superclass
        // parameter order, not the slot order, decides these positions.
        super(bindingComponent, root
            , (CardView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 only keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
