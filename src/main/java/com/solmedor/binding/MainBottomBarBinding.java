/*
 * Binds a layout with a RelativeLayout root that contains a main_root container, a frame_host
 * container and a CustomBottomBar, and passes those three views to ActivityMainBinding.
 * mapBindings fills four slots: 0 holds the root and 1 to 3 come from the id table. The
 * constructor casts each slot to its widget type. With no data variables, the flag methods only
 * track whether a rebind is pending.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomBottomBar;

public final class MainBottomBarBinding extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mRoot;

    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the count of 4 passed to mapBindings; adding an id means
        // adding a slot and raising that count.
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.frame_host, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);

    }

    public MainBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in reverse slot order, bottom_bar first. The two ConstraintLayout slots
        // would compile if swapped, so keep frame_host (slot 2) ahead of main_root (slot 1).
        super(bindingComponent, root, (CustomBottomBar) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1]);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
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
