/*
 * Holds the six MaterialTextView references of one passenger row of the bill, each stored once in
 * a final field. With no bound variables or setters, text reaches these views only through direct
 * calls on the fields.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one passenger row of the bill (item_bill_passenger_info).
 */
public abstract class ItemBillPassengerInfoBinding extends ViewDataBinding {
    public final MaterialTextView textViewClientType;

    public final MaterialTextView textViewClubCode;

    public final MaterialTextView textViewGender;

    public final MaterialTextView textViewNameFamily;

    public final MaterialTextView textViewNationalCode;

    public final MaterialTextView textViewNationality;

    protected ItemBillPassengerInfoBinding(Object bindingComponent, View root, MaterialTextView textViewClientType, MaterialTextView textViewClubCode, MaterialTextView textViewGender, MaterialTextView textViewNameFamily, MaterialTextView textViewNationalCode, MaterialTextView textViewNationality) {
        // A zero observable-field count matches the absence of any bound variable in this binding.
        super(bindingComponent, root, 0);
        this.textViewClientType = textViewClientType;
        this.textViewClubCode = textViewClubCode;
        this.textViewGender = textViewGender;
        this.textViewNameFamily = textViewNameFamily;
        this.textViewNationalCode = textViewNationalCode;
        this.textViewNationality = textViewNationality;
    }
}
