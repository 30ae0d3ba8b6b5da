/*
 * Declares the binding for the fragment_home layout. It holds final references to the product bar,
 * the guidelines and the splash views, which a subclass constructor sets once, and offers a static
 * inflate that creates the binding. There are no variables or setters, so the binding only gives
 * typed access to the views.
 */
package com.solmedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomProductBar;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout productBarContainer;

    public final CustomProductBar productBar;

    public final Guideline guideline02;

    public final Guideline guideline08;

    public final Guideline guidelineEnd;

    public final Guideline guidelineMiddle;

    public final Guideline guidelineStart;

    public final ConstraintLayout splashLayout;

    public final ImageView splashIcon;

    public final View splashDivider;

    /**
     * The 0 passed to super declares no observable fields, and each view is stored exactly as the
     * subclass resolved it.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout productBarContainer, CustomProductBar productBar, Guideline guideline02, Guideline guideline08, Guideline guidelineEnd, Guideline guidelineMiddle, Guideline guidelineStart, ConstraintLayout splashLayout, ImageView splashIcon, View splashDivider) {
        super(_bindingComponent, _root, 0);
        this.productBarContainer = productBarContainer;
        this.productBar = productBar;
        this.guideline02 = guideline02;
        this.guideline08 = guideline08;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.splashLayout = splashLayout;
        this.splashIcon = splashIcon;
        this.splashDivider = splashDivider;
    }


    /**
     * Inflates fragment_home with attachToParent false, so root only supplies layout parameters
     * and the caller must add getRoot() to a parent itself. The default DataBindingComponent is
     * used, and the cast fails if the layout's binding is of another type.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, false, DataBindingUtil.getDefaultComponent());
    }


}
