/*
 * Abstract holder for a pager screen's views: a root ConstraintLayout, header and subtitle texts,
 * an indicator row and a WrapContentViewPager. The constructor only stores the views its subclass
 * passes in.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmedor.view.customview.WrapContentViewPager;

public abstract class PagerContentBinding extends ViewDataBinding {
    public final TextView headerText;
    public final LinearLayout indicatorLayout;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final WrapContentViewPager viewPager;

    protected PagerContentBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView headerText, LinearLayout indicatorLayout, TextView subtitleText, WrapContentViewPager viewPager) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.indicatorLayout = indicatorLayout;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
