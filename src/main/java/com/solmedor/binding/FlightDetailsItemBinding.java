/*
 * Holds the views of one flight leg in a details list: departure and arrival airport, city, date
 * and time, airline, flight number, class, baggage, a stop container and an image. It keeps three
 * variables: the leg, a subtitle and a ValueFormatter. Its fields carry an m prefix, and
 * setSubtitle's parameter is named sub, so a subclass must assign mItem, mSubtitle and mConverter
 * explicitly. Each getter returns that field unchanged, null before its setter runs.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.flight.details.FlightDetailsItem;
import com.solmedor.util.binding.ValueFormatter;

/**
 * Views and variables of one flight leg in the details list (item_flight_details).
 */
public abstract class FlightDetailsItemBinding extends ViewDataBinding {
    public final ConstraintLayout containerStop;

    public final ConstraintLayout containerInfo;

    public final Guideline guidelineDialog20Vertical;

    public final Guideline guidelineDialog21Vertical;

    public final ImageView imageFlight;

    public final ConstraintLayout containerRoot;

    public final TextView textArrivalAirport;

    public final TextView textArrivalCity;

    public final TextView textArrivalDate;

    public final TextView textArrivalTime;

    /**
     * Baggage, flight class and flight number each have two text views, a textView… one and a
     * text… one. They share a type and sit next to each other in the constructor, so a subclass
     * must pick the right one of each pair.
     */
    public final TextView textViewBaggage;

    public final TextView textBaggage;

    public final TextView textAirline;

    public final TextView textDepartureAirport;

    public final TextView textDepartureCity;

    public final TextView textDepartureDate;

    public final TextView textDepartureTime;

    public final TextView textViewFlightClass;

    public final TextView textFlightClass;

    public final TextView textViewFlightNo;

    public final TextView textFlightNo;

    public final TextView textViewIconLineEnd;

    public final TextView textViewIconLineStart;

    public final TextView textStop;

    public final View viewLine;

    protected FlightDetailsItem mItem;

    protected String mSubtitle;

    protected ValueFormatter mConverter;

    protected FlightDetailsItemBinding(Object bindingComponent, View root, ConstraintLayout containerStop, ConstraintLayout containerInfo, Guideline guidelineDialog20Vertical, Guideline guidelineDialog21Vertical, ImageView imageFlight, ConstraintLayout containerRoot, TextView textArrivalAirport, TextView textArrivalCity, TextView textArrivalDate, TextView textArrivalTime, TextView textViewBaggage, TextView textBaggage, TextView textAirline, TextView textDepartureAirport, TextView textDepartureCity, TextView textDepartureDate, TextView textDepartureTime, TextView textViewFlightClass, TextView textFlightClass, TextView textViewFlightNo, TextView textFlightNo, TextView textViewIconLineEnd, TextView textViewIconLineStart, TextView textStop, View viewLine) {
        // Zero local fields: the base class tracks no observable in this row.
        super(bindingComponent, root, 0);
        this.containerStop = containerStop;
        this.containerInfo = containerInfo;
        this.guidelineDialog20Vertical = guidelineDialog20Vertical;
        this.guidelineDialog21Vertical = guidelineDialog21Vertical;
        this.imageFlight = imageFlight;
        this.containerRoot = containerRoot;
        this.textArrivalAirport = textArrivalAirport;
        this.textArrivalCity = textArrivalCity;
        this.textArrivalDate = textArrivalDate;
        this.textArrivalTime = textArrivalTime;
        this.textViewBaggage = textViewBaggage;
        this.textBaggage = textBaggage;
        this.textAirline = textAirline;
        this.textDepartureAirport = textDepartureAirport;
        this.textDepartureCity = textDepartureCity;
        this.textDepartureDate = textDepartureDate;
        this.textDepartureTime = textDepartureTime;
        this.textViewFlightClass = textViewFlightClass;
        this.textFlightClass = textFlightClass;
        this.textViewFlightNo = textViewFlightNo;
        this.textFlightNo = textFlightNo;
        this.textViewIconLineEnd = textViewIconLineEnd;
        this.textViewIconLineStart = textViewIconLineStart;
        this.textStop = textStop;
        this.viewLine = viewLine;
    }

    public abstract void setItem(FlightDetailsItem item);

    public FlightDetailsItem getItem() {
        return mItem;
    }

    /**
     * The parameter is named sub but must be stored in mSubtitle, or getSubtitle keeps returning
     * null.
     */
    public abstract void setSubtitle(String sub);

    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * The same ValueFormatter type is called handler in AbstractFlightResultItemBinding; on this
     * row it is set only through setConverter.
     */
    public abstract void setConverter(ValueFormatter converter);

    public ValueFormatter getConverter() {
        return mConverter;
    }
}
