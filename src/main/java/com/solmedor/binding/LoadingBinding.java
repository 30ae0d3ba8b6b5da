/*
 * Binds a two-slot loading layout: the ConstraintLayout root sits in slot 0 and the img_loading
 * ImageView in slot 1. The ImageView becomes the imageView field of LoadingImageBaseBinding. The
 * layout has no data variables, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear a pending flag.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;

public final class LoadingBinding extends LoadingImageBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_loading, 1);
    }
    

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // 2 covers slot 0 for the root and slot 1 for img_loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast requires img_loading to inflate as an ImageView or a subclass, or construction
        // throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1]);

        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                    // Any non-zero value marks a rebind as pending; executeBindings clears it
                    // without updating views.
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
