/*
 * Abstract binding for a multi-city trip row that fixes the public references to its guidelines,
 * text views and separator views, plus one MultiCityItem variable. A subclass passes the located
 * views in constructor order and implements setItem, which stores into item and triggers its own
 * rebind. getItem returns whatever was stored last. The 0 given to ViewDataBinding means no
 * observable fields are tracked.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.flight.MultiCityItem;


public abstract class MultiCityBaseBinding extends ViewDataBinding {


    public final Guideline guideline05;
    public final Guideline guideline33;
    public final Guideline guideline50;
    public final Guideline guideline66;
    public final Guideline guideline95;
    public final TextView textViewHeader;
    public final TextView textViewFrom;
    public final TextView textViewFromCity;
    public final TextView textViewToCity;
    public final TextView textViewChangeDestination;
    public final TextView textViewDates;
    public final TextView textViewCaption;
    public final TextView textViewTo;
    public final TextView textViewTrip;
    public final View viewDates;
    public final View viewFrom;
    public final View viewLine;
    public final TextView textViewRemoveItem;
    public final View viewTo;

    /**
     * Null until setItem is called; getItem returns it unchanged.
     */
    protected MultiCityItem item;

    /**
     * Two same-typed neighbours such as guideline33 and guideline50 are easy to swap: the subclass
     * supplies them from slots 8 and 7, and a swap would compile yet place the wrong guideline in
     * each field.
     */
    protected MultiCityBaseBinding(Object bindingComponent, View root, Guideline guideline05, Guideline guideline33, Guideline guideline50, Guideline guideline66, Guideline guideline95, TextView textViewHeader, TextView textViewFrom, TextView textViewFromCity, TextView textViewToCity, TextView textViewChangeDestination, TextView textViewDates, TextView textViewCaption, TextView textViewTo, TextView textViewTrip, View viewDates, View viewFrom, View viewLine, TextView textViewRemoveItem, View viewTo) {
        super(bindingComponent, root, 0);
        this.guideline05 = guideline05;
        this.guideline33 = guideline33;
        this.guideline50 = guideline50;
        this.guideline66 = guideline66;
        this.guideline95 = guideline95;
        this.textViewHeader = textViewHeader;
        this.textViewFrom = textViewFrom;
        this.textViewFromCity = textViewFromCity;
        this.textViewToCity = textViewToCity;
        this.textViewChangeDestination = textViewChangeDestination;
        this.textViewDates = textViewDates;
        this.textViewCaption = textViewCaption;
        this.textViewTo = textViewTo;
        this.textViewTrip = textViewTrip;
        this.viewDates = viewDates;
        this.viewFrom = viewFrom;
        this.viewLine = viewLine;
        this.textViewRemoveItem = textViewRemoveItem;
        this.viewTo = viewTo;
    }

    public abstract void setItem(MultiCityItem item);

    public MultiCityItem getItem() { return item; }
}
