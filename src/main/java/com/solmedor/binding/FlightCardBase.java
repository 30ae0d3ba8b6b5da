/*
 * Base binding that holds the four views of a card layout as public final fields, set once by the
 * subclass constructor. It declares no layout variables, so a subclass only supplies the views and
 * the rebind logic.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FlightCardBase extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    protected FlightCardBase(Object bindingComponent, View root,   MaterialCardView cardView, LinearLayout contentLayout, TextView titleText, TextView subtitleText) {
        // The trailing 0 is the count of observed local fields, so this binding tracks no
        // observable.
        super( bindingComponent, root                 , 0);

        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
