/*
 * Declares the abstract data-binding type for one layout. It holds final public references to
 * every child view that a subclass passes in, and protected fields for eleven bound values. The
 * constructor is the only place the view fields are assigned, so they stay fixed for the binding's
 * lifetime. FlightHotelSearchBindingImpl supplies the views from its slot array. It implements
 * each abstract setter by storing into the matching protected field and then scheduling a rebind.
 * Its executeBindings() reads those fields and writes them into eleven of the TextViews, so
 * callers change the screen's text only through the setters.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.enums.FlightType;
import com.solmedor.view.customview.CustomToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class FlightHotelSearchBinding extends ViewDataBinding {

    /**
     * Takes the root view and every child view in a fixed positional order. A subclass must pass
     * each view in the position that matches its parameter. Many parameters share a type, such as
     * the Guideline and TextView arguments, so a swap still compiles and only shows up as the
     * wrong view in the wrong field.
     */
    protected FlightHotelSearchBinding(
            Object bindingComponent,
            View view,
            Button submitButton,
            MaterialCheckBox checkBox,
            CustomToolbar toolbar,
            ConstraintLayout topContainer,
            ConstraintLayout bottomContainer,
            Guideline middleGuideline,
            Guideline thirdGuideline,
            Guideline fiveHourGuideline,
            Guideline twoThirdsGuideline,
            Guideline cardView05Guideline,
            Guideline cardView33Guideline,
            Guideline cardView50Guideline,
            Guideline cardView66Guideline,
            Guideline cardView95Guideline,
            Guideline endEdgeGuideline,
            Guideline endGuideline,
            Guideline startEdgeGuideline,
            Guideline startGuideline,
            Guideline toolbarGuideline,
            Guideline topGuideline,
            TextView dateText2,
            TextView dateHeading,
            TextView travelersLabel,
            TextView passengerLabel,
            TextView travelersText,
            TextView originLabel,
            TextView checkInText,
            TextView checkOutText,
            TextView checkInLabel,
            TextView checkOutLabel,
            TextView infoText,
            TextView destinationText,
            TextView destinationLabel,
            TextView flightTypeLabel,
            TextView passengerText,
            TextView originText,
            TextView subtitleLabel,
            TextView flightTypeText,
            TextView dateLabel,
            TextView departureTitle,
            TextView departureText,
            TextView infoLabel,
            View dividerTop,
            View dividerBottom,
            View dividerLeft,
            View dividerRight,
            View dividerCenter,
            View dividerEnd) {
        // The 0 is ViewDataBinding's count of locally observed fields; none are observed, which
        // matches onFieldChange() in the subclass returning false.
        super(bindingComponent, view, 0);
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.middleGuideline = middleGuideline;
        this.thirdGuideline = thirdGuideline;
        this.fiveHourGuideline = fiveHourGuideline;
        this.twoThirdsGuideline = twoThirdsGuideline;
        this.cardView05Guideline = cardView05Guideline;
        this.cardView33Guideline = cardView33Guideline;
        this.cardView50Guideline = cardView50Guideline;
        this.cardView66Guideline = cardView66Guideline;
        this.cardView95Guideline = cardView95Guideline;
        this.endEdgeGuideline = endEdgeGuideline;
        this.endGuideline = endGuideline;
        this.startEdgeGuideline = startEdgeGuideline;
        this.startGuideline = startGuideline;
        this.toolbarGuideline = toolbarGuideline;
        this.topGuideline = topGuideline;
        this.dateText2 = dateText2;
        this.dateHeading = dateHeading;
        this.travelersLabel = travelersLabel;
        this.passengerLabel = passengerLabel;
        this.travelersText = travelersText;
        this.originLabel = originLabel;
        this.checkInText = checkInText;
        this.checkOutText = checkOutText;
        this.checkInLabel = checkInLabel;
        this.checkOutLabel = checkOutLabel;
        this.infoText = infoText;
        this.destinationText = destinationText;
        this.destinationLabel = destinationLabel;
        this.flightTypeLabel = flightTypeLabel;
        this.passengerText = passengerText;
        this.originText = originText;
        this.subtitleLabel = subtitleLabel;
        this.flightTypeText = flightTypeText;
        this.dateLabel = dateLabel;
        this.departureTitle = departureTitle;
        this.departureText = departureText;
        this.infoLabel = infoLabel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.dividerCenter = dividerCenter;
        this.dividerEnd = dividerEnd;
    }

    /**
     * The subclass implements each setter the same way: store the value in the protected field
     * below, raise one dirty bit, then request a rebind. The TextView changes when the binding
     * pass runs, not by the store itself.
     */
    public abstract void setDepartureLabel(String departureLabel);

    /**
     * Stores into the field origin, not a field named originCity; the subclass writes that value
     * to originText.
     */
    public abstract void setOriginCity(String originCity);

    /**
     * The value ends up in the TextView field dateText2; the protected String named dateText is a
     * different member that only holds it.
     */
    public abstract void setDateText(String dateText);

    public abstract void setTravelersText(String travelersText);

    public abstract void setSubtitle(String subtitle);

    public abstract void setPassengerText(String passengerText);

    /**
     * Unlike the String setters, this value reaches its view through
     * ViewBinder.setFlightClassLabel in the subclass rather than as plain text.
     */
    public abstract void setFlightType(FlightType flightType);

    public abstract void setDestinationText(String destinationText);

    public abstract void setInfoText(String infoText);

    public abstract void setCheckInText(String checkInText);

    public abstract void setCheckOutText(String checkOutText);

    /**
     * Protected value fields are written only by the subclass setters and read once per binding
     * pass; a null stored here is handed to the view setter unchanged.
     */
    protected String info;

    protected String subtitle;

    protected String destination;

    protected String departureLabel;

    protected String passenger;

    protected String dateText;

    protected String checkOut;

    protected FlightType flightType;

    protected String origin;

    protected String travelers;

    protected String checkIn;

    /**
     * View references are final and set once from the constructor; rebinding changes what these
     * views show, never which views the fields point to.
     */
    public final Button submitButton;

    public final MaterialCheckBox checkBox;

    public final CustomToolbar toolbar;

    public final ConstraintLayout topContainer;

    public final ConstraintLayout bottomContainer;

    public final Guideline middleGuideline;

    public final Guideline thirdGuideline;

    public final Guideline fiveHourGuideline;

    public final Guideline twoThirdsGuideline;

    public final Guideline cardView05Guideline;

    public final Guideline cardView33Guideline;

    public final Guideline cardView50Guideline;

    public final Guideline cardView66Guideline;

    public final Guideline cardView95Guideline;

    public final Guideline endEdgeGuideline;

    public final Guideline endGuideline;

    public final Guideline startEdgeGuideline;

    public final Guideline startGuideline;

    public final Guideline toolbarGuideline;

    public final Guideline topGuideline;

    /**
     * One of the eleven views the subclass rewrites during binding; it shows the value passed to
     * setDateText().
     */
    public final TextView dateText2;

    public final TextView dateHeading;

    public final TextView travelersLabel;

    public final TextView passengerLabel;

    public final TextView travelersText;

    public final TextView originLabel;

    /**
     * checkInText and checkOutText hold the views; the Strings they display live in the fields
     * checkIn and checkOut.
     */
    public final TextView checkInText;

    public final TextView checkOutText;

    public final TextView checkInLabel;

    public final TextView checkOutLabel;

    public final TextView infoText;

    public final TextView destinationText;

    public final TextView destinationLabel;

    public final TextView flightTypeLabel;

    public final TextView passengerText;

    public final TextView originText;

    public final TextView subtitleLabel;

    public final TextView flightTypeText;

    public final TextView dateLabel;

    public final TextView departureTitle;

    public final TextView departureText;

    public final TextView infoLabel;

    /**
     * Plain View references with no typed API; no binding code in this class or its subclass
     * writes to them.
     */
    public final View dividerTop;

    public final View dividerBottom;

    public final View dividerLeft;

    public final View dividerRight;

    public final View dividerCenter;

    public final View dividerEnd;
}
