/*
 * Holds the hotel block's views as final fields, plus one review variable whose binding is left to
 * a concrete subclass. The constructor stores each already-resolved view exactly once. setReview
 * is abstract, and getReview reads back the protected field, returning null until subclass code
 * has stored a value.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.reviewbook.HotelReview;

/**
 * Views and variables of the hotel block on the review screen (hotel_review_book).
 */
public abstract class HotelReviewBookBinding extends ViewDataBinding {
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final ImageView imageViewHotel;

    public final View line11;

    public final TextView textViewNights;

    public final TextView textViewCheckinLabel;

    public final TextView textViewScore;

    public final TextView textViewCheckoutLabel;

    public final TextView textViewCheckin;

    public final TextView textViewScoreTitle;

    public final TextView textViewScoreDash;

    public final TextView textViewHotelName;

    public final TextView textViewCheckout;

    /**
     * Backing field read by getReview; its name differs from the setter's, so a subclass must
     * write this field for getReview to reflect a call to setReview.
     */
    protected HotelReview hotelReview;

    protected HotelReviewBookBinding(Object bindingComponent, View root, Guideline guidelineEnd, Guideline guidelineStart, ImageView imageViewHotel, View line11, TextView textViewNights, TextView textViewCheckinLabel, TextView textViewScore, TextView textViewCheckoutLabel, TextView textViewCheckin, TextView textViewScoreTitle, TextView textViewScoreDash, TextView textViewHotelName, TextView textViewCheckout) {
        // Registers 0 observable local fields, so the base class does not observe changes inside a
        // HotelReview object.
        super(bindingComponent, root, 0);
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageViewHotel = imageViewHotel;
        this.line11 = line11;
        this.textViewNights = textViewNights;
        this.textViewCheckinLabel = textViewCheckinLabel;
        this.textViewScore = textViewScore;
        this.textViewCheckoutLabel = textViewCheckoutLabel;
        this.textViewCheckin = textViewCheckin;
        this.textViewScoreTitle = textViewScoreTitle;
        this.textViewScoreDash = textViewScoreDash;
        this.textViewHotelName = textViewHotelName;
        this.textViewCheckout = textViewCheckout;
    }

    public abstract void setReview(HotelReview value);

    public HotelReview getReview() {
        return hotelReview;
    }
}
