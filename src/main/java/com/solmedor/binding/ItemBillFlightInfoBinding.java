/*
 * Holds the eight MaterialTextView references of one flight row of the bill, each assigned once in
 * the constructor. It declares no variables or setters, so the row's text must be set on these
 * views directly by the code that uses the binding.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one flight row of the bill (item_bill_flight_info).
 */
public abstract class ItemBillFlightInfoBinding extends ViewDataBinding {
    public final MaterialTextView textViewAirLine;

    public final MaterialTextView textviewPassengerTitle;

    public final MaterialTextView textViewClubUmber;

    public final MaterialTextView textViewFlightClass;

    public final MaterialTextView textViewGender;

    /**
     * Typed MaterialTextView, so only text view methods are available on this field, not ImageView
     * ones.
     */
    public final MaterialTextView imageViewAirlineLogo;

    public final MaterialTextView textViewNationalCode;

    public final MaterialTextView textViewNationality;

    protected ItemBillFlightInfoBinding(Object bindingComponent, View root, MaterialTextView textViewAirLine, MaterialTextView textviewPassengerTitle, MaterialTextView textViewClubUmber, MaterialTextView textViewFlightClass, MaterialTextView textViewGender, MaterialTextView imageViewAirlineLogo, MaterialTextView textViewNationalCode, MaterialTextView textViewNationality) {
        // 0 observable local fields, consistent with this binding having no bound variables at
        // all.
        super(bindingComponent, root, 0);
        this.textViewAirLine = textViewAirLine;
        this.textviewPassengerTitle = textviewPassengerTitle;
        this.textViewClubUmber = textViewClubUmber;
        this.textViewFlightClass = textViewFlightClass;
        this.textViewGender = textViewGender;
        this.imageViewAirlineLogo = imageViewAirlineLogo;
        this.textViewNationalCode = textViewNationalCode;
        this.textViewNationality = textViewNationality;
    }
}
