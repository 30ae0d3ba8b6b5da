/*
 * Gives typed access to the views of one train result row: train number and id, time, departure
 * station, journey duration, passengers, price with currency, and a nested RecyclerView of
 * details. Three variables are bound: the list position, the TrainSegment and a ValueFormatter.
 * Views are captured once by the constructor; each variable has an abstract setter and a getter
 * that returns its protected field unchanged.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.train.result.TrainSegment;
import com.solmedor.util.binding.ValueFormatter;

/**
 * Views and variables of one train result row (item_train_result).
 */
public abstract class TrainResultItemBinding extends ViewDataBinding {
    public final ConstraintLayout containerTrainDetail;

    public final ConstraintLayout containerTrainFromTo;

    public final ConstraintLayout containerTrainItem;

    public final Guideline guidelineEnd;

    public final Guideline guidelineEnd2;

    public final Guideline guidelineStart;

    public final Guideline guidelineStart2;

    public final ImageView hotelImage;

    /**
     * Nested detail list of this row; its adapter is not set by this class.
     */
    public final RecyclerView recyclerViewTrainDetails;

    public final TextView textViewComma;

    public final TextView journeyDurationText;

    public final TextView priceLabelText;

    public final TextView textViewFlightDetail;

    public final TextView currencyText;

    public final TextView textViewIconLineEnd;

    public final TextView priceText;

    public final TextView departureStationText;

    public final TextView passengerText;

    public final TextView trainIdText;

    public final TextView trainTimeText;

    public final TextView trainNumberText;

    /**
     * An ImageView like hotelImage, with no bound variable behind it; nothing in this class sets
     * its image.
     */
    public final ImageView trainSymbol;

    public final View viewFlightTypeUnderLine;

    public final View viewLine;

    public final View viewLine2;

    /**
     * Boxed, so a row can be bound without a position; null is allowed by the type.
     */
    protected Integer position;

    /**
     * Segment shown by the row; getSegment returns this field, so a setSegment implementation has
     * to write it here for the getter to see it.
     */
    protected com.solmedor.data.model.train.result.TrainSegment trainSegment;

    /**
     * Backs the CurrencyFormatter property: setCurrencyFormatter and getCurrencyFormatter pair
     * with this field even though it is named formatter.
     */
    protected com.solmedor.util.binding.ValueFormatter formatter;

    protected TrainResultItemBinding(Object bindingComponent, View root, ConstraintLayout containerTrainDetail, ConstraintLayout containerTrainFromTo, ConstraintLayout containerTrainItem, Guideline guidelineEnd, Guideline guidelineEnd2, Guideline guidelineStart, Guideline guidelineStart2, ImageView hotelImage, RecyclerView recyclerViewTrainDetails, TextView textViewComma, TextView journeyDurationText, TextView priceLabelText, TextView textViewFlightDetail, TextView currencyText, TextView textViewIconLineEnd, TextView priceText, TextView departureStationText, TextView passengerText, TextView trainIdText, TextView trainTimeText, TextView trainNumberText, ImageView trainSymbol, View viewFlightTypeUnderLine, View viewLine, View viewLine2) {
        // 0 local fields: no observable is registered, so edits inside the segment do not rebind
        // the row on their own.
        super(bindingComponent, root, 0);
        this.containerTrainDetail = containerTrainDetail;
        this.containerTrainFromTo = containerTrainFromTo;
        this.containerTrainItem = containerTrainItem;
        this.guidelineEnd = guidelineEnd;
        this.guidelineEnd2 = guidelineEnd2;
        this.guidelineStart = guidelineStart;
        this.guidelineStart2 = guidelineStart2;
        this.hotelImage = hotelImage;
        this.recyclerViewTrainDetails = recyclerViewTrainDetails;
        this.textViewComma = textViewComma;
        this.journeyDurationText = journeyDurationText;
        this.priceLabelText = priceLabelText;
        this.textViewFlightDetail = textViewFlightDetail;
        this.currencyText = currencyText;
        this.textViewIconLineEnd = textViewIconLineEnd;
        this.priceText = priceText;
        this.departureStationText = departureStationText;
        this.passengerText = passengerText;
        this.trainIdText = trainIdText;
        this.trainTimeText = trainTimeText;
        this.trainNumberText = trainNumberText;
        this.trainSymbol = trainSymbol;
        this.viewFlightTypeUnderLine = viewFlightTypeUnderLine;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    public abstract void setPosition(Integer Position);

    public Integer getPosition() {
        return position;
    }

    /**
     * Abstract; how segment values become the time, station and price texts is left to the
     * implementing binding.
     */
    public abstract void setSegment(com.solmedor.data.model.train.result.TrainSegment Segment);

    public com.solmedor.data.model.train.result.TrainSegment getSegment() {
        return trainSegment;
    }

    /**
     * Abstract; whatever an implementation stores in the formatter field is what
     * getCurrencyFormatter later returns.
     */
    public abstract void setCurrencyFormatter(com.solmedor.util.binding.ValueFormatter CurrencyFormatter);

    public com.solmedor.util.binding.ValueFormatter getCurrencyFormatter() {
        return formatter;
    }
}
