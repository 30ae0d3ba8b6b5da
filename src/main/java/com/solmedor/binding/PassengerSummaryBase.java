/*
 * Base binding that holds five MaterialTextView references as public final fields, assigned once
 * by the subclass constructor. It declares no layout variables, so nothing here writes text into
 * them.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PassengerSummaryBase extends ViewDataBinding {

    public final MaterialTextView textOne;

    public final MaterialTextView textTwo;

    public final MaterialTextView textThree;

    public final MaterialTextView textFour;

    public final MaterialTextView textFive;

    protected PassengerSummaryBase(Object bindingComponent, View root,   MaterialTextView textOne, MaterialTextView textTwo, MaterialTextView textThree, MaterialTextView textFour, MaterialTextView textFive) {
        // The 0 is the count of observed local fields, so none are tracked.
        super( bindingComponent, root                 , 0);

        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
}
