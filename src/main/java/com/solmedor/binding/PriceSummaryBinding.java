/*
 * Binds a price-summary layout to the fields of TrainDepartureBinding. The layout holds
 * guidelines, price text views, a progress bar, an error text and a reserve-and-pay button. The
 * static table assigns slots 1 to 18 by id, and mapBindings fills a 19-slot array with the root in
 * slot 0. The private constructor casts each slot and passes it in the superclass's parameter
 * order, which differs from slot order. No data variables exist, so the flag methods only record
 * and clear a pending rebind.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;

public final class PriceSummaryBinding extends TrainDepartureBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1); //ConstrainLayout
        sViewsWithIds.put(R.id.guideline_04_vertical, 2); //Guideline
        sViewsWithIds.put(R.id.guideline_096_vertical, 3); //Guideline
        sViewsWithIds.put(R.id.guideline_5_vertical, 4); //Guideline
        sViewsWithIds.put(R.id.textView_total_price, 5); //TextView
        sViewsWithIds.put(R.id.textView_total_trainPrice, 6); //TextView
        sViewsWithIds.put(R.id.progreebar, 7); //ProgressBar
        sViewsWithIds.put(R.id.view_line, 8); //View
        sViewsWithIds.put(R.id.textView_total_public_adult_price, 9); //TextView
        sViewsWithIds.put(R.id.textView_adult_price, 10); //TextView
        sViewsWithIds.put(R.id.textView_child, 11); //TextView
        sViewsWithIds.put(R.id.textView_child_price, 12); //TextView
        sViewsWithIds.put(R.id.textView_infant, 13); //TextView
        sViewsWithIds.put(R.id.textView_infant_price, 14); //TextView
        sViewsWithIds.put(R.id.button_reservePay, 15); //Button
        sViewsWithIds.put(R.id.txtviewError, 16); //TextView
        sViewsWithIds.put(R.id.linearlayout, 17); //LinearLayout
        sViewsWithIds.put(R.id.textView_sale_adult_price, 18); //TextView
    }


    public PriceSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot, 18, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PriceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 15 (button_reservePay) goes first, and slot
        // 0, the ConstraintLayout root, goes eighth. Ten arguments are TextView casts, so a
        // swapped pair compiles and only shows up as text in the wrong view.
        super(bindingComponent, root, (Button) bindings[15],  (Guideline) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4],
                (ConstraintLayout) bindings[1],  (LinearLayout) bindings[17], (ProgressBar) bindings[7],
                (ConstraintLayout) bindings[0], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[16],  (View) bindings[8]);
        // Clears the tag on the inherited rootLayout view before setRootTag attaches this binding
        // to root.
        rootLayout.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Non-zero means pending; no code in this class reads the particular bit.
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
