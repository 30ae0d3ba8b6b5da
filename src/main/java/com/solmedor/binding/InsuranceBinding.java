/*
 * Holds the insurance search form's views, including the toolbar, the passenger button, a set of
 * guidelines and the divider and area views, plus three text variables bound into the form. The
 * constructor stores each view reference once in a final field. Each string variable has an
 * abstract setter and a concrete getter that returns a protected backing field. Only subclass or
 * same-package code can assign those fields, so each getter reads null until that happens.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.view.customview.CustomToolbar;

/**
 * Views and variables of the insurance search form (fragment_insurance).
 */
public abstract class InsuranceBinding extends ViewDataBinding {
    public final Button selectPassenger;

    /**
     * Typed as the app's CustomToolbar, so its own methods are available without a cast.
     */
    public final CustomToolbar toolbar;

    public final TextView secondLabel;

    public final Guideline guidelineCardView05;

    public final Guideline guidelineCardView33;

    public final Guideline guidelineCardView50;

    public final Guideline guidelineCardView50Horizontal;

    public final Guideline guidelineCardView66;

    public final Guideline guidelineCardView95;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineToolbar;

    public final Guideline guidelineTop;

    public final TextView textViewIconCalender;

    public final TextView textViewIconPassenger;

    public final TextView textViewIconSearch;

    public final TextView firstLabel;

    public final TextView thirdLabel;

    public final TextView textViewTravelDurationLabel;

    public final View viewLine;

    public final View viewLine2;

    public final View viewRoom;

    public final View viewTravelDuration;

    public final View viewWhereto;

    /**
     * Backing fields pair with the setters by ordinal: secondValue backs setSecondText, thirdValue
     * backs setThirdText and firstValue backs setFirstText. Because the names differ, a subclass
     * must write the matching field for its getter to reflect a set.
     */
    protected String secondValue;

    protected String thirdValue;

    protected String firstValue;

    protected InsuranceBinding(Object bindingComponent, View root, Button selectPassenger, CustomToolbar toolbar, TextView secondLabel, Guideline guidelineCardView05, Guideline guidelineCardView33, Guideline guidelineCardView50, Guideline guidelineCardView50Horizontal, Guideline guidelineCardView66, Guideline guidelineCardView95, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineToolbar, Guideline guidelineTop, TextView textViewIconCalender, TextView textViewIconPassenger, TextView textViewIconSearch, TextView firstLabel, TextView thirdLabel, TextView textViewTravelDurationLabel, View viewLine, View viewLine2, View viewRoom, View viewTravelDuration, View viewWhereto) {
        // Passes 0 observable local fields, so none of the three strings is tracked for change
        // notification by the base class.
        super(bindingComponent, root, 0);
        this.selectPassenger = selectPassenger;
        this.toolbar = toolbar;
        this.secondLabel = secondLabel;
        this.guidelineCardView05 = guidelineCardView05;
        this.guidelineCardView33 = guidelineCardView33;
        this.guidelineCardView50 = guidelineCardView50;
        this.guidelineCardView50Horizontal = guidelineCardView50Horizontal;
        this.guidelineCardView66 = guidelineCardView66;
        this.guidelineCardView95 = guidelineCardView95;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineToolbar = guidelineToolbar;
        this.guidelineTop = guidelineTop;
        this.textViewIconCalender = textViewIconCalender;
        this.textViewIconPassenger = textViewIconPassenger;
        this.textViewIconSearch = textViewIconSearch;
        this.firstLabel = firstLabel;
        this.thirdLabel = thirdLabel;
        this.textViewTravelDurationLabel = textViewTravelDurationLabel;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewRoom = viewRoom;
        this.viewTravelDuration = viewTravelDuration;
        this.viewWhereto = viewWhereto;
    }

    /**
     * Has no body here; storing the value and updating the view are both up to the concrete form
     * binding.
     */
    public abstract void setSecondText(String secondText);

    /**
     * Returns secondValue as it stands, or null before any subclass code has assigned it.
     */
    public String getSecondText() {
        return secondValue;
    }

    public abstract void setThirdText(String thirdText);

    public String getThirdText() {
        return thirdValue;
    }

    public abstract void setFirstText(String firstText);

    public String getFirstText() {
        return firstValue;
    }
}
