/*
 * Declares the views of the insurance card on the review screen and a single InsuranceReview
 * variable bound into them. The constructor stores each resolved view once in a final field.
 * setItemReviewInsurance is the only binding entry point and is left abstract for the concrete
 * subclass. There is no getter, so the stored review is reachable only from subclasses or from
 * this package.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.reviewbook.InsuranceReview;

/**
 * Base binding of the insurance card on review-and-book (insurance_review_book), written from
 * InsuranceReviewBindingImpl's constructor and its caller.
 */
public abstract class InsuranceReviewBinding extends ViewDataBinding {
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final ImageView insuranceLogo;
    public final TextView policyNumberText;
    public final TextView insuranceDestinationLabel;
    public final TextView travelerNameText;
    public final TextView travelerNumberText;
    public final TextView insuredPeopleLabel;
    public final TextView travelerText;
    public final TextView travelDurationLabel;

    /**
     * Protected field behind the abstract setter; the base class never writes it, so it stays null
     * until the subclass stores a review.
     */
    protected InsuranceReview reviewData;

    protected InsuranceReviewBinding(DataBindingComponent bindingComponent, View root, Guideline guidelineBottom,
            Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, ImageView insuranceLogo,
            TextView policyNumberText, TextView insuranceDestinationLabel, TextView travelerNameText,
            TextView travelerNumberText, TextView insuredPeopleLabel, TextView travelerText,
            TextView travelDurationLabel) {
        // Takes a typed DataBindingComponent and registers 0 observable local fields, so fields
        // inside the review object are not observed here.
        super(bindingComponent, root, 0);
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.insuranceLogo = insuranceLogo;
        this.policyNumberText = policyNumberText;
        this.insuranceDestinationLabel = insuranceDestinationLabel;
        this.travelerNameText = travelerNameText;
        this.travelerNumberText = travelerNumberText;
        this.insuredPeopleLabel = insuredPeopleLabel;
        this.travelerText = travelerText;
        this.travelDurationLabel = travelDurationLabel;
    }

    /**
     * The setter's name differs from the field reviewData, so the link between the two exists only
     * in subclass code.
     */
    public abstract void setItemReviewInsurance(InsuranceReview itemReviewInsurance);
}
