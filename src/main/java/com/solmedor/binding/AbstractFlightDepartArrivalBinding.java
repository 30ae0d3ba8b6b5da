/*
 * Holds the views of a flight result row that has a departure part and an arrival part, each with
 * its own containers and item list, plus a select button, an error text, two labels, a duration
 * text and an amount area. It also keeps four row variables: a selection flag, the result item, a
 * duration string and a flight result. The constructor only stores the views its subclass passes
 * in. The subclass implements the four setters, and each getter returns whatever that setter left
 * in the protected field, so a getter returns null until its setter has run.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.enums.FlightResult;
import com.solmedor.data.model.flight.search.FlightResultItem;

/**
 * Views and variables of the international flight result row (item_flight_intl_result). The subclass decides which views receive the variables.
 */
public abstract class AbstractFlightDepartArrivalBinding extends ViewDataBinding {
    public final Button buttonSelect;

    public final LinearLayout containerArrival;

    public final LinearLayout containerArrivalLinear;

    public final LinearLayout containerDepart;

    public final LinearLayout containerDepartLinear;

    public final LinearLayout rootLayout;

    public final View line;

    public final RecyclerView recyclerViewArrivalitems;

    public final RecyclerView recyclerViewDepartureitems;

    public final TextView textViewError;

    public final TextView leftLabel;

    public final TextView rightLabel;

    public final TextView durationText;

    public final LinearLayout viewAmount;

    /**
     * Boxed, so it can be null as well as true or false; code that reads getSelected must handle
     * null before unboxing it.
     */
    protected Boolean selected;

    protected FlightResultItem item;

    protected String duration;

    protected FlightResult flightResult;

    protected AbstractFlightDepartArrivalBinding(Object bindingComponent, View root, Button buttonSelect, LinearLayout containerArrival, LinearLayout containerArrivalLinear, LinearLayout containerDepart, LinearLayout containerDepartLinear, LinearLayout rootLayout, View line, RecyclerView recyclerViewArrivalitems, RecyclerView recyclerViewDepartureitems, TextView textViewError, TextView leftLabel, TextView rightLabel, TextView durationText, LinearLayout viewAmount) {
        // The 0 is the local field count given to ViewDataBinding, so the base class registers no
        // observable fields to watch for this row.
        super(bindingComponent, root, 0);
        this.buttonSelect = buttonSelect;
        this.containerArrival = containerArrival;
        this.containerArrivalLinear = containerArrivalLinear;
        this.containerDepart = containerDepart;
        this.containerDepartLinear = containerDepartLinear;
        this.rootLayout = rootLayout;
        this.line = line;
        this.recyclerViewArrivalitems = recyclerViewArrivalitems;
        this.recyclerViewDepartureitems = recyclerViewDepartureitems;
        this.textViewError = textViewError;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.durationText = durationText;
        this.viewAmount = viewAmount;
    }

    /**
     * Storing the value in the field is left to the subclass; if it skips that, the matching
     * getter keeps returning the old value or null.
     */
    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return selected;
    }

    public abstract void setItem(FlightResultItem item);

    public FlightResultItem getItem() {
        return item;
    }

    public abstract void setDuration(String duration);

    public String getDuration() {
        return duration;
    }

    public abstract void setFlightResult(FlightResult flightResult);

    public FlightResult getFlightResult() {
        return flightResult;
    }
}
