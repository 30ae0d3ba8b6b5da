/*
 * Base binding for a ticket rules layout. It holds a container and one text view, and declares the
 * ticketRules variable as an abstract setter backed by a protected field with no getter, so only
 * subclasses read it.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.flight.details.FlightDetailsTicketRulesItem;

public abstract class TicketRulesBase extends ViewDataBinding {

    public final ConstraintLayout rulesContainer;

    public final TextView rulesText;

    protected TicketRulesBase(Object bindingComponent, View root,   ConstraintLayout rulesContainer, TextView rulesText) {
        super( bindingComponent, root                 , 0);

        this.rulesContainer = rulesContainer;
        this.rulesText = rulesText;
    }

    public abstract void setTicketRules( FlightDetailsTicketRulesItem ticketRules);

    protected FlightDetailsTicketRulesItem mTicketRules;
}
