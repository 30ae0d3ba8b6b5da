/*
 * Abstract holder for four passenger text views: national code, gender, club number and
 * nationality. The subclass passes the views in, and the 0 given to ViewDataBinding means no
 * fields are observed.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PassengerInfoBaseBinding extends ViewDataBinding {
    public final MaterialTextView clubNumberText;
    public final MaterialTextView genderText;
    public final MaterialTextView nationalCodeText;
    public final MaterialTextView nationalityText;

    protected PassengerInfoBaseBinding(Object bindingComponent, View root, MaterialTextView nationalCodeText, MaterialTextView genderText, MaterialTextView clubNumberText, MaterialTextView nationalityText) {
        super(bindingComponent, root, 0);
        this.nationalCodeText = nationalCodeText;
        this.genderText = genderText;
        this.clubNumberText = clubNumberText;
        this.nationalityText = nationalityText;
    }
}
