/*
 * Binding for an image slider layout that has no variables. The constructor maps five views into
 * the superclass fields, and executeBindings only clears the dirty flag because no view depends on
 * bound data.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.WrapContentViewPager;

public final class ImageSliderBindingImpl extends PagerContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id; slot 0 is the root, which is passed on as indicatorLayout.
        sViewsWithIds.put(R.id.imageView_close, 1);
        sViewsWithIds.put(R.id.containerSlider, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.textView_page_number, 4);
    }

    private long dirtyFlags = -1L;

    public ImageSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, numbered 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (TextView) bindings[1],
                (LinearLayout) bindings[0], (TextView) bindings[4], (WrapContentViewPager) bindings[3]);
        // Clears the root's binding tag now that mapBindings has used it.
        indicatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; setting it keeps hasPendingBindings true until the next
            // pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to write, a pass only clears the flag, under the same lock the other
        // methods use.
        synchronized (this) {
            dirtyFlags = 0;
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
