/*
 * Implements HomeFragmentBinding for a layout with no binding variables. The constructor fills an
 * 11-slot array through mapBindings, hands slots 1 to 10 to the base class, keeps slot 0 as a
 * FrameLayout whose tag it resets, and calls invalidateAll. Because there is nothing to bind,
 * executeBindings only clears the single dirty bit, after which hasPendingBindings reports false.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomProductBar;

public final class HomeSplashBindingImpl extends HomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 10; slot 0 is not listed here and is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_guideline_start, 1);
        sViewsWithIds.put(R.id.home_guideline_end, 2);
        sViewsWithIds.put(R.id.home_guideline_middle, 3);
        sViewsWithIds.put(R.id.home_guideline_02, 4);
        sViewsWithIds.put(R.id.home_guideline_08, 5);
        sViewsWithIds.put(R.id.splash_divider, 6);
        sViewsWithIds.put(R.id.textViewIcon_splash, 7);
        sViewsWithIds.put(R.id.textViewIcon_splash2, 8);
        sViewsWithIds.put(R.id.container_customProductBar, 9);
        sViewsWithIds.put(R.id.customProduct_Bar, 10);
    }

    private final FrameLayout splashFrame;
    /**
     * Starts at -1, with all bits set, so a pass is pending before invalidateAll sets it to 0x1;
     * only 0 means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public HomeSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type, so a view of another type in that slot throws
        // ClassCastException here.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[9],
                (CustomProductBar) bindings[10],
                (Guideline) bindings[4],
                (Guideline) bindings[5],
                (Guideline) bindings[2],
                (Guideline) bindings[3],
                (Guideline) bindings[1],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[8],
                (View) bindings[6]);
        this.splashFrame = (FrameLayout) bindings[0];
        this.splashFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it makes the scheduled pass run once.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so clearing the mask is all a pass does.
        synchronized (this) {
            dirtyFlags = 0x0L;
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
