/*
 * Declares the views and five bound values of one insurance plan row; every setter is abstract, so
 * a concrete subclass decides how each value reaches the views. It takes a typed
 * DataBindingComponent rather than Object and has no getters. The stored values are therefore
 * readable only from subclasses and from this package through the protected fields.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.util.binding.ValueFormatter;

/**
 * Base binding of one insurance plan row (item_insurance_result), written from
 * InsurancePlanBinding's constructor and InsuranceAdapter's calls.
 */
public abstract class InsuranceBaseBinding extends ViewDataBinding {
    public final Guideline guidelineDiv06;
    public final Guideline guidelineDiv20;
    public final Guideline guidelineDiv80;
    public final Guideline guidelineDiv94;
    public final ImageView logoView;
    public final TextView priceView;
    public final TextView commitmentCeilingLabel;
    public final TextView insurancePlanLabel;
    public final TextView detailView;
    public final TextView planTitleView;

    protected ValueFormatter priceFormatter;
    protected String logoUrl;
    protected String detailText;
    protected String planTitle;
    /**
     * A boxed Long, so an absent price can be passed as null, which a primitive long could not
     * hold.
     */
    protected Long priceAmount;

    protected InsuranceBaseBinding(DataBindingComponent bindingComponent, View root, Guideline guidelineDiv06,
            Guideline guidelineDiv20, Guideline guidelineDiv80, Guideline guidelineDiv94, ImageView logoView,
            TextView priceView, TextView commitmentCeilingLabel, TextView insurancePlanLabel,
            TextView detailView, TextView planTitleView) {
        // A count of 0 observable local fields: the five values are plain references, and none is
        // tracked for change notification by the base class.
        super(bindingComponent, root, 0);
        this.guidelineDiv06 = guidelineDiv06;
        this.guidelineDiv20 = guidelineDiv20;
        this.guidelineDiv80 = guidelineDiv80;
        this.guidelineDiv94 = guidelineDiv94;
        this.logoView = logoView;
        this.priceView = priceView;
        this.commitmentCeilingLabel = commitmentCeilingLabel;
        this.insurancePlanLabel = insurancePlanLabel;
        this.detailView = detailView;
        this.planTitleView = planTitleView;
    }

    /**
     * The base class sets no order between this call and setPriceAmount; how the formatter and the
     * amount are combined into priceView text is left to the subclass.
     */
    public abstract void setPriceFormatter(ValueFormatter priceFormatter);

    public abstract void setLogoUrl(String logoUrl);

    public abstract void setDetailText(String detailText);

    public abstract void setPlanTitle(String planTitle);

    public abstract void setPriceAmount(Long priceAmount);
}
