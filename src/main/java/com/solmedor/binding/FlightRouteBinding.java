/*
 * Holds one route row: a constraint layout with six text views named by position, and two
 * variables, a route item and a route data object, set through abstract setters the subclass
 * implements.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.flight.RouteDataDataClass;
import com.solmedor.data.model.flight.routeflight.FromToItem;

/**
 * Views and variables of one route row (item_from_to).
 */
public abstract class FlightRouteBinding extends ViewDataBinding {
    public final ConstraintLayout constraint;

    public final TextView firstText;

    public final TextView fifthText;

    public final TextView secondText;

    public final TextView fourthText;

    public final TextView thirdText;

    public final TextView sixthText;

    protected FromToItem item;

    protected RouteDataDataClass data;

    /**
     * Parameters run first, fifth, second, fourth, third, sixth, not in numeric order; a subclass
     * must pass views in this order or texts land in the wrong fields.
     */
    protected FlightRouteBinding(Object bindingComponent, View root, ConstraintLayout constraint, TextView firstText, TextView fifthText, TextView secondText, TextView fourthText, TextView thirdText, TextView sixthText) {
        super(bindingComponent, root, 0);
        this.constraint = constraint;
        this.firstText = firstText;
        this.fifthText = fifthText;
        this.secondText = secondText;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.sixthText = sixthText;
    }

    /**
     * The parameters are capitalised as Item and Data, but the subclass must still store them in
     * item and data for the getters to see them.
     */
    public abstract void setItem(FromToItem Item);

    public FromToItem getItem() {
        return item;
    }

    public abstract void setData(RouteDataDataClass Data);

    public RouteDataDataClass getData() {
        return data;
    }
}
