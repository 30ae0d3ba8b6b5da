/*
 * Gives typed access to the views of one package result card: dates and airlines for both legs,
 * duration, price with an old price, a select control and a nested RecyclerView, plus four bound
 * variables. The views are fixed at construction; the variables (price formatter, selection
 * callback, result item and list position) are written through abstract setters and read back
 * through the matching getters, which return the protected fields unchanged.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solmedor.data.model.pkg.result.PackageResultItem;
import com.solmedor.hotel.filter.callback.PackageSelectionCallback;
import com.solmedor.util.binding.ValueFormatter;

/**
 * Views and variables of one package result card (item_package_result).
 */
public abstract class PackageResultBaseBinding extends ViewDataBinding {
    public final Button oldPriceText;

    public final MaterialCardView cardviewFlight;

    public final ConstraintLayout containerToDate;

    public final ConstraintLayout containerTop;

    public final Guideline guideline4;

    public final Guideline guideline5;

    public final Guideline guideline96;

    public final Guideline guidelineInline4;

    public final Guideline guidelineInline96;

    public final Guideline guidelineOutline4;

    public final Guideline guidelineOutline96;

    public final View lineOnAmount;

    public final LinearLayout linearDate;

    /**
     * Nested list of this card; nothing in this class sets its adapter or items, so the card's
     * owner has to fill it.
     */
    public final RecyclerView recyclerviewPackage;

    public final TextView textEachAdult;

    public final TextView durationText;

    public final TextView fromIndicatorText;

    public final TextView fromAirLineText;

    public final TextView fromDateText;

    public final TextView toAirLineText;

    public final TextView selectButton;

    public final TextView nameText;

    public final TextView toIndicatorText;

    public final TextView priceText;

    public final TextView toDateText;

    /**
     * Formats prices for the card; this class never writes it, so getPriceFormatter returns null
     * until an implementation of setPriceFormatter stores one.
     */
    protected ValueFormatter priceFormatter;

    /**
     * Callback for selections made on the card, read back by getResultListener.
     */
    protected PackageSelectionCallback resultListener;

    protected PackageResultItem item;

    /**
     * Boxed Integer, so a position can be absent (null) rather than defaulting to 0.
     */
    protected Integer position;

    protected PackageResultBaseBinding(Object bindingComponent, View root, Button oldPriceText, MaterialCardView cardviewFlight, ConstraintLayout containerToDate, ConstraintLayout containerTop, Guideline guideline4, Guideline guideline5, Guideline guideline96, Guideline guidelineInline4, Guideline guidelineInline96, Guideline guidelineOutline4, Guideline guidelineOutline96, View lineOnAmount, LinearLayout linearDate, RecyclerView recyclerviewPackage, TextView textEachAdult, TextView durationText, TextView fromIndicatorText, TextView fromAirLineText, TextView fromDateText, TextView toAirLineText, TextView selectButton, TextView nameText, TextView toIndicatorText, TextView priceText, TextView toDateText) {
        // Passing 0 local fields: the base class registers no observable values for this card, so
        // changes inside the item object are not watched.
        super(bindingComponent, root, 0);
        this.oldPriceText = oldPriceText;
        this.cardviewFlight = cardviewFlight;
        this.containerToDate = containerToDate;
        this.containerTop = containerTop;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline96 = guideline96;
        this.guidelineInline4 = guidelineInline4;
        this.guidelineInline96 = guidelineInline96;
        this.guidelineOutline4 = guidelineOutline4;
        this.guidelineOutline96 = guidelineOutline96;
        this.lineOnAmount = lineOnAmount;
        this.linearDate = linearDate;
        this.recyclerviewPackage = recyclerviewPackage;
        this.textEachAdult = textEachAdult;
        this.durationText = durationText;
        this.fromIndicatorText = fromIndicatorText;
        this.fromAirLineText = fromAirLineText;
        this.fromDateText = fromDateText;
        this.toAirLineText = toAirLineText;
        this.selectButton = selectButton;
        this.nameText = nameText;
        this.toIndicatorText = toIndicatorText;
        this.priceText = priceText;
        this.toDateText = toDateText;
    }

    public abstract void setPriceFormatter(ValueFormatter priceFormatter);

    public ValueFormatter getPriceFormatter() {
        return priceFormatter;
    }

    public abstract void setResultListener(PackageSelectionCallback resultListener);

    public PackageSelectionCallback getResultListener() {
        return resultListener;
    }

    /**
     * The setter is abstract, so how item values reach the date, price and airline views is
     * decided by each implementation.
     */
    public abstract void setItem(PackageResultItem item);

    public PackageResultItem getItem() {
        return item;
    }

    /**
     * Takes the boxed type, so passing null is allowed by the signature.
     */
    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }
}
