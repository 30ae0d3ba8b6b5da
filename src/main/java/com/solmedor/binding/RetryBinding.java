/*
 * Binds the retry screen's views with no bound values. It maps 13 ids into a 14-slot array and
 * passes the toolbar, retry button, guidelines, two MaterialTextViews and the root FrameLayout to
 * the superclass. executeBindings only clears the dirty flag, so the class holds views and reports
 * whether the initial pass has run.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class RetryBinding extends ToolbarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Slots 1 to 13 come from this table; slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_toolbar, 1);
        sViewsWithIds.put(R.id.guideline_top, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.flight_hotel, 6);
        sViewsWithIds.put(R.id.guideline_cardView_15, 7);
        sViewsWithIds.put(R.id.guideline_cardView_6, 8);
        sViewsWithIds.put(R.id.guideline_2, 9);
        sViewsWithIds.put(R.id.guideline_cardView_85, 10);
        sViewsWithIds.put(R.id.textview_title, 11);
        // This key is a literal resource id, so slot 12 gets a view only while a view in the
        // layout carries exactly that id.
        sViewsWithIds.put(2131363277, 12);
        sViewsWithIds.put(R.id.button_retry, 13);

    }

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 1.
     */
    private long mDirtyFlags = -1L;

    public RetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root

                , (Button) bindings[13]
                , (CustomToolbar) bindings[5]

                , (ConstraintLayout) bindings[6]
                , (Guideline) bindings[9]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (Guideline) bindings[10]
                , (Guideline) bindings[4]
                , (Guideline) bindings[3]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]/* guideline_top */
                , (MaterialTextView) bindings[12]
                , (MaterialTextView) bindings[11]
                , (FrameLayout) bindings[0]

        );

        // Clears the tag mapBindings used to find the root FrameLayout.
        frameContainer.setTag(null);

        // setRootTag lets the base class find this binding from the root view; invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit written here, and it stands for a full refresh.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No value is bound, so clearing the flag is the whole pass; hasPendingBindings
            // returns false afterwards.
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
