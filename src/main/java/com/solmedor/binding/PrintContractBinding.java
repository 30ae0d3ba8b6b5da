/*
 * Builds a PrintContractBaseBinding from an inflated print-contract layout. The static table maps
 * fifteen view ids to slots 1 to 15, and mapBindings fills a 16-slot array with the FrameLayout
 * root in slot 0. The private constructor casts every slot and hands it to the base constructor,
 * which stores it as a public field. The layout has no data variables, so the dirty flag only
 * records whether a rebind is pending, and executeBindings clears it.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class PrintContractBinding extends PrintContractBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // A slot number is only a position in the mapped array. For example, guideline_cardView_15
        // goes to slot 7 and reaches the field guidelineCardView15 through the bindings[7] cast
        // below.
        sViewsWithIds.put(R.id.guideline_toolbar, 1);
        sViewsWithIds.put(R.id.guideline_top, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.flight_hotel, 6);
        sViewsWithIds.put(R.id.guideline_cardView_15, 7);
        sViewsWithIds.put(R.id.guideline_cardView_1, 8);
        sViewsWithIds.put(R.id.guideline_cardView_9, 9);
        sViewsWithIds.put(R.id.guideline_cardView_6, 10);
        sViewsWithIds.put(R.id.guideline_2, 11);
        sViewsWithIds.put(R.id.guideline_cardView_85, 12);
        sViewsWithIds.put(R.id.textview_title, 13);
        sViewsWithIds.put(R.id.secondaryTextView, 14);
        sViewsWithIds.put(R.id.button_print_contract, 15);

    }


    public PrintContractBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the highest slot, 15, plus one, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PrintContractBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the base field layout, so the root FrameLayout is reachable as that
        // field.
        super(bindingComponent, root, (Button) bindings[15], (CustomToolbar) bindings[5],
                (ConstraintLayout) bindings[6], (Guideline) bindings[11],
                (Guideline) bindings[8], (Guideline) bindings[7],
                (Guideline) bindings[10], (Guideline) bindings[12], (Guideline) bindings[9],
                (Guideline) bindings[4], (Guideline) bindings[3], (Guideline) bindings[1],
                (Guideline) bindings[2], (FrameLayout) bindings[0], (MaterialTextView) bindings[14], (MaterialTextView) bindings[13]);
        // Clears the root's marker tag before setRootTag stores this binding on root.
        layout.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x01L;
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
