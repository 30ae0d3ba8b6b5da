/*
 * Holds the main activity layout's bottom bar and two constraint layouts as public final fields
 * for direct access. It binds no variables and observes no fields, so it passes zero observed
 * fields to ViewDataBinding.
 */
package com.solmedor.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomBottomBar;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final CustomBottomBar bottomBar;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout mainLayout;

    protected ActivityMainBinding(Object bindingComponent, View root, CustomBottomBar bottomBar, ConstraintLayout contentLayout, ConstraintLayout mainLayout) {
        super(bindingComponent, root, 0);
        this.bottomBar = bottomBar;
        this.contentLayout = contentLayout;
        this.mainLayout = mainLayout;
    }

    /**
     * Inflates activity_main with no parent and without attaching it, so the caller must place the
     * root view itself. The cast expects the data binding library to return this type's concrete
     * subclass for that layout.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }
}
