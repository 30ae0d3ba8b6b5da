/*
 * Holds the insurance result screen's views and two header strings, a label and a value. The views
 * include the results RecyclerView and two shimmer placeholders. The constructor stores each
 * resolved view once in a final field. The label and value setters are abstract, and their getters
 * read the m-prefixed protected fields, which only subclass or same-package code assigns.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views and variables of the insurance result screen (fragment_insurance_result).
 */
public abstract class InsuranceCartBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayoutTopHeader;

    public final Guideline guidelineCart33;

    public final Guideline guidelineEnd;

    public final Guideline guidelineLayoutUp;

    public final Guideline guidelineStart;

    public final LinearLayout linearTextViewInsuranceItemCount;

    public final LinearLayout linearTextViewInsuranceItems;

    public final View line;

    public final RecyclerView recyclerView;

    /**
     * Two separate ShimmerFrameLayout instances, so the list placeholder and the count placeholder
     * are distinct objects that can be started or stopped independently.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final ShimmerFrameLayout shimmerLayoutCount;

    public final TextView textViewIconBack;

    public final TextView textViewIconSearch;

    public final TextView textViewValue;

    public final TextView textViewItemCount;

    public final TextView textViewLabel;

    protected String mLabel;

    protected String mValue;

    protected InsuranceCartBinding(Object bindingComponent, View root, ConstraintLayout constraintLayoutTopHeader, Guideline guidelineCart33, Guideline guidelineEnd, Guideline guidelineLayoutUp, Guideline guidelineStart, LinearLayout linearTextViewInsuranceItemCount, LinearLayout linearTextViewInsuranceItems, View line, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, ShimmerFrameLayout shimmerLayoutCount, TextView textViewIconBack, TextView textViewIconSearch, TextView textViewValue, TextView textViewItemCount, TextView textViewLabel) {
        // A count of 0 observable local fields; the label and value are plain strings, not tracked
        // by the base class.
        super(bindingComponent, root, 0);
        this.constraintLayoutTopHeader = constraintLayoutTopHeader;
        this.guidelineCart33 = guidelineCart33;
        this.guidelineEnd = guidelineEnd;
        this.guidelineLayoutUp = guidelineLayoutUp;
        this.guidelineStart = guidelineStart;
        this.linearTextViewInsuranceItemCount = linearTextViewInsuranceItemCount;
        this.linearTextViewInsuranceItems = linearTextViewInsuranceItems;
        this.line = line;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.shimmerLayoutCount = shimmerLayoutCount;
        this.textViewIconBack = textViewIconBack;
        this.textViewIconSearch = textViewIconSearch;
        this.textViewValue = textViewValue;
        this.textViewItemCount = textViewItemCount;
        this.textViewLabel = textViewLabel;
    }

    /**
     * Abstract; getLabel returns mLabel, so a subclass must store into mLabel for the getter to
     * reflect this call.
     */
    public abstract void setLabel(String label);

    public String getLabel() {
        return mLabel;
    }

    /**
     * Follows the same rule as setLabel: getValue reads mValue and returns null until the subclass
     * writes it.
     */
    public abstract void setValue(String value);

    public String getValue() {
        return mValue;
    }
}
