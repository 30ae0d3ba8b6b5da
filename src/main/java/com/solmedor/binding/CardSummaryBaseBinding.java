/*
 * Holds a card and four text views supplied by a concrete binding as final public fields, with no
 * data variables and no observed fields.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBaseBinding extends ViewDataBinding {


    public final CardView cardView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * Stores the views in parameter order; the four TextView parameters share a type, so a swapped
     * argument compiles silently.
     */
    protected CardSummaryBaseBinding(Object bindingComponent, View root, CardView cardView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
