/*
 * Gives typed access to the views of a train price sheet: adult, child and infant prices with
 * public, sale and total figures, a book button, a close area, a progress bar and an error text.
 * It binds no variables, so callers set every text and visibility directly on the final view
 * fields. The static inflate builds the sheet from its layout and returns it as this binding type.
 */
package com.solmedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the train price sheet (view_train_total_price).
 */
public abstract class TrainDepartureBinding extends ViewDataBinding {
    /**
     * The book button has no bound handler in this class; any click listener goes directly on this
     * field.
     */
    public final Button bookButton;

    public final Guideline guideline04Vertical;

    public final Guideline guideline096Vertical;

    public final Guideline guideline5Vertical;

    public final ConstraintLayout layout;

    public final LinearLayout rlSheetDepartureLinearBTNClose;

    public final ProgressBar progreebar;

    public final ConstraintLayout rootLayout;

    public final TextView textViewTotalPublicAdultPrice;

    public final TextView textViewAdultPrice;

    public final TextView textViewChild;

    public final TextView textViewChildPrice;

    public final TextView textViewSaleAdultPrice;

    public final TextView textViewInfant;

    public final TextView textViewInfantPrice;

    public final TextView textViewTotalPrice;

    public final TextView textViewTotalTrainPrice;

    /**
     * Error text for the sheet; with no bound variables, its text and visibility are left to the
     * caller.
     */
    public final TextView txtviewError;

    public final View viewLine;

    protected TrainDepartureBinding(Object bindingComponent, View root, Button bookButton, Guideline guideline04Vertical, Guideline guideline096Vertical, Guideline guideline5Vertical, ConstraintLayout layout, LinearLayout rlSheetDepartureLinearBTNClose, ProgressBar progreebar, ConstraintLayout rootLayout, TextView textViewTotalPublicAdultPrice, TextView textViewAdultPrice, TextView textViewChild, TextView textViewChildPrice, TextView textViewSaleAdultPrice, TextView textViewInfant, TextView textViewInfantPrice, TextView textViewTotalPrice, TextView textViewTotalTrainPrice, TextView txtviewError, View viewLine) {
        // 0 local fields: nothing is observed, so the sheet changes only when code writes to its
        // views.
        super(bindingComponent, root, 0);
        this.bookButton = bookButton;
        this.guideline04Vertical = guideline04Vertical;
        this.guideline096Vertical = guideline096Vertical;
        this.guideline5Vertical = guideline5Vertical;
        this.layout = layout;
        this.rlSheetDepartureLinearBTNClose = rlSheetDepartureLinearBTNClose;
        this.progreebar = progreebar;
        this.rootLayout = rootLayout;
        this.textViewTotalPublicAdultPrice = textViewTotalPublicAdultPrice;
        this.textViewAdultPrice = textViewAdultPrice;
        this.textViewChild = textViewChild;
        this.textViewChildPrice = textViewChildPrice;
        this.textViewSaleAdultPrice = textViewSaleAdultPrice;
        this.textViewInfant = textViewInfant;
        this.textViewInfantPrice = textViewInfantPrice;
        this.textViewTotalPrice = textViewTotalPrice;
        this.textViewTotalTrainPrice = textViewTotalTrainPrice;
        this.txtviewError = txtviewError;
        this.viewLine = viewLine;
    }

    /**
     * Inflates view_train_total_price with no parent and the default binding component.
     */
    public static TrainDepartureBinding inflate(LayoutInflater inflater) {
        // A null parent means the layout root's layout_ attributes are not turned into
        // LayoutParams and attachToParent has to be false; the caller adds getRoot() to a
        // container or dialog itself. The result needs no cast because inflateInternal returns a
        // generic binding type.
        return ViewDataBinding.inflateInternal(inflater, com.solmedor.R.layout.view_train_total_price, null, false, DataBindingUtil.getDefaultComponent());
    }
}
