/*
 * Gives typed access to the views of the train block on the review screen: label, train number and
 * id, time, departure station, saloon and a train symbol. Three variables are bound (a label
 * string, a ValueFormatter and a TrainSegment), each set through an abstract setter and read back
 * from its protected field.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.train.result.TrainSegment;
import com.solmedor.util.binding.ValueFormatter;

/**
 * Views and variables of the train block on the review screen (train_review_book).
 */
public abstract class TrainReviewBookBinding extends ViewDataBinding {
    public final LinearLayout containerTrain;

    public final View divider;

    public final TextView textViewComma;

    public final TextView trainIdTextView;

    public final TextView textViewIconLineEnd;

    public final TextView labelTextView;

    public final TextView trainNumberTextView;

    public final TextView trainTimeTextView;

    public final TextView departureStationTextView;

    public final TextView saloonTextView;

    public final ImageView trainSymbol;

    public final View viewLine;

    /**
     * Text for the block's label; getLabel returns it, or null if nothing has stored it.
     */
    protected String mLabel;

    protected ValueFormatter mFormatter;

    /**
     * The segment whose train data the block shows; the same type the train result row binds.
     */
    protected TrainSegment mSegment;

    protected TrainReviewBookBinding(Object bindingComponent, View root, LinearLayout containerTrain, View divider, TextView textViewComma, TextView trainIdTextView, TextView textViewIconLineEnd, TextView labelTextView, TextView trainNumberTextView, TextView trainTimeTextView, TextView departureStationTextView, TextView saloonTextView, ImageView trainSymbol, View viewLine) {
        // No observable local fields, so the block changes only when its variables are set again.
        super(bindingComponent, root, 0);
        this.containerTrain = containerTrain;
        this.divider = divider;
        this.textViewComma = textViewComma;
        this.trainIdTextView = trainIdTextView;
        this.textViewIconLineEnd = textViewIconLineEnd;
        this.labelTextView = labelTextView;
        this.trainNumberTextView = trainNumberTextView;
        this.trainTimeTextView = trainTimeTextView;
        this.departureStationTextView = departureStationTextView;
        this.saloonTextView = saloonTextView;
        this.trainSymbol = trainSymbol;
        this.viewLine = viewLine;
    }

    public abstract void setLabel(String Label);

    public String getLabel() {
        return mLabel;
    }

    public abstract void setFormatter(ValueFormatter formatter);

    public ValueFormatter getFormatter() {
        return mFormatter;
    }

    /**
     * Abstract; how segment values fill the time, station and saloon texts is left to the
     * implementation.
     */
    public abstract void setSegment(TrainSegment segment);

    public TrainSegment getSegment() {
        return mSegment;
    }
}
