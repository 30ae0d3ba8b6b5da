/*
 * Holds the views of a train search form: origin and destination texts, departure and return date
 * texts, a traveler count, a one-way check box, a trip type text, a submit button, a toolbar and
 * several guidelines. It also declares six string variables whose abstract setters a subclass
 * implements. No getters are defined, and setVariable and onFieldChange are overridden to return
 * false. As written here, values enter only through the six typed setters, and no observed field
 * asks for a rebind.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.view.customview.CustomToolbar;

/**
 * Base binding of the train search form (fragment_train), written from TrainSearchBinding's
 * constructor and the fragment's calls: one field per view and the six string variables.
 */
public abstract class AbstractTrainSearchBinding extends ViewDataBinding {
    public final Button buttonTrainSubmit;
    public final ConstraintLayout containerTrainTripTypes;
    public final CustomToolbar toolBar;
    public final Guideline guidelineCardView05;
    public final Guideline guidelineCardView50;
    public final Guideline guidelineCardView95;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineToolbar;
    public final Guideline guidelineTop;
    public final CheckBox checkBoxOneWay;
    public final TextView textViewIconDepartureDate;
    public final TextView textViewFrom;
    public final TextView departureDateText;
    public final TextView textViewIconChangeDestination;
    public final TextView iconChangeDestination;
    public final TextView textViewIconReturnDate;
    public final TextView textViewIconDeparture;
    public final TextView textViewIconDepartureOrigin;
    public final TextView tripTypeText;
    public final TextView fromCityText;
    public final TextView returnDateText;
    public final TextView toCityText;
    public final TextView textViewIconTravelers;
    public final TextView travelerCountText;
    public final View viewDates;
    public final View viewFrom;
    public final View viewLine;
    public final View viewOneWay;
    public final View iconToCity;
    public final View viewRoundTrip;
    public final View viewTo;
    public final View viewTravelers;

    /**
     * No getter reads these fields, so the stored strings are reachable only from the subclass or
     * this package. Callers that need the current text must keep their own copy or read the
     * TextViews.
     */
    protected String fromCity;
    protected String toCity;
    protected String returnDate;
    protected String travelerCount;
    protected String tripType;
    protected String departureDate;

    /**
     * Takes a DataBindingComponent instead of Object, which ViewDataBinding accepts as its
     * bindingComponent. The view order must match the subclass's call exactly, since most
     * parameters share the TextView, View or Guideline type.
     */
    protected AbstractTrainSearchBinding(DataBindingComponent bindingComponent, View root,
            Button buttonTrainSubmit, ConstraintLayout containerTrainTripTypes, CustomToolbar toolBar,
            Guideline guidelineCardView05, Guideline guidelineCardView50, Guideline guidelineCardView95,
            Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineToolbar, Guideline guidelineTop,
            CheckBox checkBoxOneWay, TextView textViewIconDepartureDate, TextView textViewFrom,
            TextView departureDateText, TextView textViewIconChangeDestination, TextView iconChangeDestination,
            TextView textViewIconReturnDate, TextView textViewIconDeparture, TextView textViewIconDepartureOrigin,
            TextView tripTypeText, TextView fromCityText, TextView returnDateText, TextView toCityText,
            TextView textViewIconTravelers, TextView travelerCountText, View viewDates, View viewFrom,
            View viewLine, View viewOneWay, View iconToCity, View viewRoundTrip, View viewTo, View viewTravelers) {
        // No observable local fields, which is why onFieldChange below never has anything to
        // handle.
        super(bindingComponent, root, 0);
        this.buttonTrainSubmit = buttonTrainSubmit;
        this.containerTrainTripTypes = containerTrainTripTypes;
        this.toolBar = toolBar;
        this.guidelineCardView05 = guidelineCardView05;
        this.guidelineCardView50 = guidelineCardView50;
        this.guidelineCardView95 = guidelineCardView95;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineToolbar = guidelineToolbar;
        this.guidelineTop = guidelineTop;
        this.checkBoxOneWay = checkBoxOneWay;
        this.textViewIconDepartureDate = textViewIconDepartureDate;
        this.textViewFrom = textViewFrom;
        this.departureDateText = departureDateText;
        this.textViewIconChangeDestination = textViewIconChangeDestination;
        this.iconChangeDestination = iconChangeDestination;
        this.textViewIconReturnDate = textViewIconReturnDate;
        this.textViewIconDeparture = textViewIconDeparture;
        this.textViewIconDepartureOrigin = textViewIconDepartureOrigin;
        this.tripTypeText = tripTypeText;
        this.fromCityText = fromCityText;
        this.returnDateText = returnDateText;
        this.toCityText = toCityText;
        this.textViewIconTravelers = textViewIconTravelers;
        this.travelerCountText = travelerCountText;
        this.viewDates = viewDates;
        this.viewFrom = viewFrom;
        this.viewLine = viewLine;
        this.viewOneWay = viewOneWay;
        this.iconToCity = iconToCity;
        this.viewRoundTrip = viewRoundTrip;
        this.viewTo = viewTo;
        this.viewTravelers = viewTravelers;
    }

    /**
     * Each setter is abstract, so the subclass decides whether to store the value in its field and
     * when to push it to the matching TextView.
     */
    public abstract void setFromCity(String fromCity);

    public abstract void setToCity(String toCity);

    public abstract void setReturnDate(String returnDate);

    public abstract void setTravelerCount(String travelerCount);

    public abstract void setTripType(String tripType);

    public abstract void setDepartureDate(String departureDate);

    /**
     * Returning false tells the caller the variable id was not accepted. Generic code that sets
     * variables by id leaves this form unchanged and must call the typed setters instead, unless a
     * subclass overrides this method.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * ViewDataBinding calls this when a watched observable changes; returning false requests no
     * rebind, which fits a binding created with zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
