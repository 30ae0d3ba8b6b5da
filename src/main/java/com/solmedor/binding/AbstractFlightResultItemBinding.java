/*
 * Holds every view of a single flight leg row, laid out against ten guidelines: a price area, the
 * origin, destination and time texts, airline, stops, seats and ticket rules, a nested details
 * list and a progress bar. It also keeps the two variables a subclass writes into those views, a
 * leg item and a ValueFormatter. The subclass passes all views to the constructor in exactly this
 * order and implements setItem and setHandler. The getters only return what those setters stored,
 * so each is null until its setter runs.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.flight.search.FlightResultFromToItem;
import com.solmedor.util.binding.ValueFormatter;

/**
 * Views and variables of one flight leg row (item_flight_result_from_to_item). The subclass writes the item into the views.
 */
public abstract class AbstractFlightResultItemBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    public final ConstraintLayout priceLayout;

    public final Guideline guideline016Horizontal;

    public final Guideline guideline032Horizontal;

    public final Guideline guideline50Horizontal;

    public final Guideline guideline66Horizontal;

    public final Guideline guideline82Horizontal;

    public final Guideline guideline87Vertical;

    public final Guideline guidelineDialog50Vertical;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guideline;

    public final ImageView imageView;

    public final ProgressBar progressbar;

    public final TextView flightTypeText;

    /**
     * A RecyclerView shows nothing until it has an adapter and a layout manager, and this class
     * sets neither, so the details list relies on code outside it.
     */
    public final RecyclerView recyclerViewFlightDetails;

    public final TextView originCity;

    public final TextView timeText;

    public final TextView originText;

    public final TextView textViewFlightDetail;

    public final TextView destinationText;

    public final TextView arrivalText;

    public final TextView airlineText;

    public final TextView airplaneIcon;

    public final TextView stopsText;

    public final TextView textViewTicketRules;

    public final TextView seatsText;

    public final TextView textViewTimeStopsNumber;

    public final TextView stopsDetailText;

    public final View viewFlightType;

    public final View viewFlightTypeUnderLine;

    public final View viewLine;

    public final TextView iconText;

    public final View viewShowFlightDetailView;

    public final LinearLayout viewStubDurationLine;

    public final View viewTicketRules;

    public final View viewTicketRulesUnderLine;

    protected FlightResultFromToItem item;

    protected ValueFormatter handler;

    /**
     * Parameters are matched by position only. Many share the type TextView, Guideline or View, so
     * swapping two of the same type still compiles but fills the wrong fields. Any new view must
     * go into the same place in the subclass's call.
     */
    protected AbstractFlightResultItemBinding(Object bindingComponent, View root, ConstraintLayout containerLayout, ConstraintLayout priceLayout, Guideline guideline016Horizontal, Guideline guideline032Horizontal, Guideline guideline50Horizontal, Guideline guideline66Horizontal, Guideline guideline82Horizontal, Guideline guideline87Vertical, Guideline guidelineDialog50Vertical, Guideline guidelineEnd, Guideline guidelineStart, Guideline guideline, ImageView imageView, ProgressBar progressbar, TextView flightTypeText, RecyclerView recyclerViewFlightDetails, TextView originCity, TextView timeText, TextView originText, TextView textViewFlightDetail, TextView destinationText, TextView arrivalText, TextView airlineText, TextView airplaneIcon, TextView stopsText, TextView textViewTicketRules, TextView seatsText, TextView textViewTimeStopsNumber, TextView stopsDetailText, View viewFlightType, View viewFlightTypeUnderLine, View viewLine, TextView iconText, View viewShowFlightDetailView, LinearLayout viewStubDurationLine, View viewTicketRules, View viewTicketRulesUnderLine) {
        // Zero local fields, so the base class tracks no observable object for this row.
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.priceLayout = priceLayout;
        this.guideline016Horizontal = guideline016Horizontal;
        this.guideline032Horizontal = guideline032Horizontal;
        this.guideline50Horizontal = guideline50Horizontal;
        this.guideline66Horizontal = guideline66Horizontal;
        this.guideline82Horizontal = guideline82Horizontal;
        this.guideline87Vertical = guideline87Vertical;
        this.guidelineDialog50Vertical = guidelineDialog50Vertical;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guideline = guideline;
        this.imageView = imageView;
        this.progressbar = progressbar;
        this.flightTypeText = flightTypeText;
        this.recyclerViewFlightDetails = recyclerViewFlightDetails;
        this.originCity = originCity;
        this.timeText = timeText;
        this.originText = originText;
        this.textViewFlightDetail = textViewFlightDetail;
        this.destinationText = destinationText;
        this.arrivalText = arrivalText;
        this.airlineText = airlineText;
        this.airplaneIcon = airplaneIcon;
        this.stopsText = stopsText;
        this.textViewTicketRules = textViewTicketRules;
        this.seatsText = seatsText;
        this.textViewTimeStopsNumber = textViewTimeStopsNumber;
        this.stopsDetailText = stopsDetailText;
        this.viewFlightType = viewFlightType;
        this.viewFlightTypeUnderLine = viewFlightTypeUnderLine;
        this.viewLine = viewLine;
        this.iconText = iconText;
        this.viewShowFlightDetailView = viewShowFlightDetailView;
        this.viewStubDurationLine = viewStubDurationLine;
        this.viewTicketRules = viewTicketRules;
        this.viewTicketRulesUnderLine = viewTicketRulesUnderLine;
    }

    /**
     * Both setters are abstract; the subclass must assign the protected field, or getItem and
     * getHandler keep returning null.
     */
    public abstract void setItem(FlightResultFromToItem item);

    public FlightResultFromToItem getItem() {
        return item;
    }

    public abstract void setHandler(ValueFormatter handler);

    public ValueFormatter getHandler() {
        return handler;
    }
}
