/*
 * Base binding for a layout whose root is a ShimmerFrameLayout, exposed as a public field; it
 * observes no fields and declares no variables.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBindingBase extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerBindingBase(final Object bindingComponent,
                                 final View root,
                                 final ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = shimmerLayout;
    }



}
