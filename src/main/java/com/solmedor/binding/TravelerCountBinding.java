/*
 * Gives typed access to the views of the traveler count screen: a toolbar; adult, child and infant
 * rows, each with a minus, a count text and a plus; economy, business and first-class labels; a
 * hint, a subtitle and a confirm button. Four variables are bound (a label, a TravelerType, a
 * subtitle and a hint), each through an abstract setter with a getter returning its protected
 * field. The views are captured once by the constructor, and no count value is a variable here, so
 * the count texts hold whatever code writes into them.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.enums.TravelerType;
import com.solmedor.view.customview.CustomToolbar;

/**
 * Views and variables of the traveler count screen (fragment_traveler_flight).
 */
public abstract class TravelerCountBinding extends ViewDataBinding {
    /**
     * The confirm button has no bound handler in this class; any click listener goes directly on
     * this field.
     */
    public final Button buttonConfirm;

    /**
     * Each traveler row (adult, child, infant) has its own ConstraintLayout container, so a row
     * can be shown or hidden as a unit.
     */
    public final ConstraintLayout constraintLayoutAdult;

    public final ConstraintLayout constraintLayoutChild;

    public final ConstraintLayout constraintLayoutInfant;

    /**
     * Kept as a CustomToolbar, so toolbar-specific methods are reachable without a cast.
     */
    public final CustomToolbar toolbar;

    /**
     * The many Guideline fields only position other views inside the ConstraintLayout; they hold
     * no data.
     */
    public final Guideline guidelineCardView33;

    public final Guideline guidelineCardView66;

    public final Guideline guidelineEnd;

    public final Guideline guidelineHorizontal50;

    public final Guideline guidelineHorizontalAdult;

    public final Guideline guidelineHorizontalBusinessClass;

    public final Guideline guidelineHorizontalChild;

    public final Guideline guidelineHorizontalEconomy;

    public final Guideline guidelineHorizontalFirstClass;

    public final Guideline guidelineHorizontalInfant;

    public final Guideline guidelineStart;

    public final Guideline guidelineToolbar;

    public final Guideline guidelineTop;

    public final Guideline guidelineTravelerLayoutTop;

    public final Guideline guidelineVertical50;

    public final Guideline guidelineVerticalMinus;

    public final Guideline guidelineVerticalPlus;

    public final View line50Horizontal;

    /**
     * Holds the adult count as text; the minus and plus beside it are separate TextView fields
     * with no bound handlers.
     */
    public final TextView textViewAdult;

    public final TextView textViewSubtitle;

    /**
     * Economy, business class and first class labels are plain TextViews; which class is chosen is
     * not a variable of this binding.
     */
    public final TextView textViewEconomyLabel;

    public final TextView textViewChild;

    public final TextView textViewAdultLabel;

    public final TextView textViewChildLabel;

    public final TextView textViewInfantLabel;

    public final TextView textViewBusinessClassLabel;

    public final TextView textViewInfant;

    public final TextView textViewHint;

    /**
     * The minus and plus controls are TextViews; with no bound handlers, click listeners go on
     * these fields directly.
     */
    public final TextView textViewMinusAdult;

    public final TextView textViewPlusAdult;

    public final TextView textViewLabel;

    public final TextView textViewMinusChild;

    public final TextView textViewPlusChild;

    public final TextView textViewFirstClassLabel;

    public final TextView textViewMinusInfant;

    public final TextView textViewPlusInfant;

    /**
     * Container of the traveler rows, separate from the three per-row containers.
     */
    public final ConstraintLayout travelerLayout;

    /**
     * Label text; getLabel returns it, or null while nothing has stored it.
     */
    protected String mLabel;

    /**
     * TravelerType value bound to the screen; null until an implementation of setTravelerType
     * stores it.
     */
    protected TravelerType mTravelerType;

    protected String mSubtitle;

    /**
     * Hint text, held as a plain String like the label and subtitle.
     */
    protected String mHint;

    protected TravelerCountBinding(Object bindingComponent, View root, Button buttonConfirm, ConstraintLayout constraintLayoutAdult, ConstraintLayout constraintLayoutChild, ConstraintLayout constraintLayoutInfant, CustomToolbar toolbar, Guideline guidelineCardView33, Guideline guidelineCardView66, Guideline guidelineEnd, Guideline guidelineHorizontal50, Guideline guidelineHorizontalAdult, Guideline guidelineHorizontalBusinessClass, Guideline guidelineHorizontalChild, Guideline guidelineHorizontalEconomy, Guideline guidelineHorizontalFirstClass, Guideline guidelineHorizontalInfant, Guideline guidelineStart, Guideline guidelineToolbar, Guideline guidelineTop, Guideline guidelineTravelerLayoutTop, Guideline guidelineVertical50, Guideline guidelineVerticalMinus, Guideline guidelineVerticalPlus, View line50Horizontal, TextView textViewAdult, TextView textViewSubtitle, TextView textViewEconomyLabel, TextView textViewChild, TextView textViewAdultLabel, TextView textViewChildLabel, TextView textViewInfantLabel, TextView textViewBusinessClassLabel, TextView textViewInfant, TextView textViewHint, TextView textViewMinusAdult, TextView textViewPlusAdult, TextView textViewLabel, TextView textViewMinusChild, TextView textViewPlusChild, TextView textViewFirstClassLabel, TextView textViewMinusInfant, TextView textViewPlusInfant, ConstraintLayout travelerLayout) {
        // 0 local fields: none of the four variables is observed, so the base class watches
        // nothing for changes.
        super(bindingComponent, root, 0);
        this.buttonConfirm = buttonConfirm;
        this.constraintLayoutAdult = constraintLayoutAdult;
        this.constraintLayoutChild = constraintLayoutChild;
        this.constraintLayoutInfant = constraintLayoutInfant;
        this.toolbar = toolbar;
        this.guidelineCardView33 = guidelineCardView33;
        this.guidelineCardView66 = guidelineCardView66;
        this.guidelineEnd = guidelineEnd;
        this.guidelineHorizontal50 = guidelineHorizontal50;
        this.guidelineHorizontalAdult = guidelineHorizontalAdult;
        this.guidelineHorizontalBusinessClass = guidelineHorizontalBusinessClass;
        this.guidelineHorizontalChild = guidelineHorizontalChild;
        this.guidelineHorizontalEconomy = guidelineHorizontalEconomy;
        this.guidelineHorizontalFirstClass = guidelineHorizontalFirstClass;
        this.guidelineHorizontalInfant = guidelineHorizontalInfant;
        this.guidelineStart = guidelineStart;
        this.guidelineToolbar = guidelineToolbar;
        this.guidelineTop = guidelineTop;
        this.guidelineTravelerLayoutTop = guidelineTravelerLayoutTop;
        this.guidelineVertical50 = guidelineVertical50;
        this.guidelineVerticalMinus = guidelineVerticalMinus;
        this.guidelineVerticalPlus = guidelineVerticalPlus;
        this.line50Horizontal = line50Horizontal;
        this.textViewAdult = textViewAdult;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewEconomyLabel = textViewEconomyLabel;
        this.textViewChild = textViewChild;
        this.textViewAdultLabel = textViewAdultLabel;
        this.textViewChildLabel = textViewChildLabel;
        this.textViewInfantLabel = textViewInfantLabel;
        this.textViewBusinessClassLabel = textViewBusinessClassLabel;
        this.textViewInfant = textViewInfant;
        this.textViewHint = textViewHint;
        this.textViewMinusAdult = textViewMinusAdult;
        this.textViewPlusAdult = textViewPlusAdult;
        this.textViewLabel = textViewLabel;
        this.textViewMinusChild = textViewMinusChild;
        this.textViewPlusChild = textViewPlusChild;
        this.textViewFirstClassLabel = textViewFirstClassLabel;
        this.textViewMinusInfant = textViewMinusInfant;
        this.textViewPlusInfant = textViewPlusInfant;
        this.travelerLayout = travelerLayout;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return mLabel;
    }

    /**
     * Abstract; how the TravelerType changes the views is decided by the implementing binding, not
     * here.
     */
    public abstract void setTravelerType(TravelerType travelerType);

    public TravelerType getTravelerType() {
        return mTravelerType;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Abstract like the other three setters; getHint reads mHint, so a value appears there only
     * once an implementation writes it.
     */
    public abstract void setHint(String hint);

    public String getHint() {
        return mHint;
    }
}
