/*
 * Declares the abstract data-binding type for another layout. It holds final public references to
 * a toolbar, containers, guidelines, a list, TextViews and plain Views, all assigned once in the
 * constructor, plus two bound values: a String and a FlightType. FlightSearchBindingImpl supplies
 * the views from a 50-slot array. It implements setText() and setFlightType() by storing into the
 * protected fields and scheduling a rebind. Its binding pass writes the one String to two
 * TextViews and passes the FlightType to ViewBinder for two others, so a single setter call can
 * change two views.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.enums.FlightType;
import com.solmedor.view.customview.CustomToolbar;

public abstract class FlightSearchBinding extends ViewDataBinding {

    /**
     * Parameter order is the contract with the subclass: arguments are matched by position, and
     * many share a type. A swap therefore compiles and only shows up as the wrong view in the
     * wrong field.
     */
    protected FlightSearchBinding(
            Object bindingComponent,
            View view,
            Button submitButton,
            ConstraintLayout containerTop,
            ConstraintLayout containerMiddle,
            ConstraintLayout containerBottom,
            CustomToolbar toolbar,
            Guideline toolbarGuideline,
            Guideline topGuideline,
            Guideline startGuideline,
            Guideline endGuideline,
            Guideline cardView05Guideline,
            Guideline cardView33Guideline,
            Guideline cardView50Guideline,
            Guideline cardView66Guideline,
            Guideline cardView95Guideline,
            Guideline innerCardView05Guideline,
            Guideline innerCardView95Guideline,
            RecyclerView travelersList,
            TextView headerLabel,
            TextView subtitleLabel,
            TextView flightTypeText,
            TextView travelersLabel,
            TextView oneWayLabel,
            TextView roundTripLabel,
            TextView dateFromLabel,
            TextView dateToLabel,
            TextView travelersCountLabel,
            TextView fromText,
            TextView fromHint,
            TextView toHint,
            TextView datesHint,
            TextView datesText,
            TextView flightTypeLabel,
            TextView toText,
            TextView travelerHint,
            TextView travelerText,
            TextView pipeText,
            TextView addFlightLabel,
            TextView addFlightIcon,
            View fromDivider,
            View toDivider,
            View datesDivider,
            View travelersDivider,
            View lineDivider,
            View oneWayView,
            View roundTripView,
            View fromView,
            View toView,
            View datesView,
            View travelersView) {
        // Zero locally observed fields: this binding reacts only to its setters, never to
        // observable fields.
        super(bindingComponent, view, 0);
        this.submitButton = submitButton;
        this.containerTop = containerTop;
        this.containerMiddle = containerMiddle;
        this.containerBottom = containerBottom;
        this.toolbar = toolbar;
        this.toolbarGuideline = toolbarGuideline;
        this.topGuideline = topGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.cardView05Guideline = cardView05Guideline;
        this.cardView33Guideline = cardView33Guideline;
        this.cardView50Guideline = cardView50Guideline;
        this.cardView66Guideline = cardView66Guideline;
        this.cardView95Guideline = cardView95Guideline;
        this.innerCardView05Guideline = innerCardView05Guideline;
        this.innerCardView95Guideline = innerCardView95Guideline;
        this.travelersList = travelersList;
        this.headerLabel = headerLabel;
        this.subtitleLabel = subtitleLabel;
        this.flightTypeText = flightTypeText;
        this.travelersLabel = travelersLabel;
        this.oneWayLabel = oneWayLabel;
        this.roundTripLabel = roundTripLabel;
        this.dateFromLabel = dateFromLabel;
        this.dateToLabel = dateToLabel;
        this.travelersCountLabel = travelersCountLabel;
        this.fromText = fromText;
        this.fromHint = fromHint;
        this.toHint = toHint;
        this.datesHint = datesHint;
        this.datesText = datesText;
        this.flightTypeLabel = flightTypeLabel;
        this.toText = toText;
        this.travelerHint = travelerHint;
        this.travelerText = travelerText;
        this.pipeText = pipeText;
        this.addFlightLabel = addFlightLabel;
        this.addFlightIcon = addFlightIcon;
        this.fromDivider = fromDivider;
        this.toDivider = toDivider;
        this.datesDivider = datesDivider;
        this.travelersDivider = travelersDivider;
        this.lineDivider = lineDivider;
        this.oneWayView = oneWayView;
        this.roundTripView = roundTripView;
        this.fromView = fromView;
        this.toView = toView;
        this.datesView = datesView;
        this.travelersView = travelersView;
    }

    /**
     * In the subclass's binding pass, one value feeds both fromText and toText; there is no
     * separate setter for each.
     */
    public abstract void setText(String text);

    /**
     * In the subclass, the value reaches both flightTypeText and flightTypeLabel through
     * ViewBinder.setFlightClassText.
     */
    public abstract void setFlightType(FlightType flightType);

    /**
     * Written by the subclass setters before their dirty bit is raised and read once per binding
     * pass; a null stored here is passed on unchanged.
     */
    protected FlightType flightType;

    protected String text;

    /**
     * Final view references fixed at construction; rebinding changes view content, never these
     * fields.
     */
    public final Button submitButton;

    public final ConstraintLayout containerTop;

    public final ConstraintLayout containerMiddle;

    public final ConstraintLayout containerBottom;

    public final CustomToolbar toolbar;

    public final Guideline toolbarGuideline;

    public final Guideline topGuideline;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final Guideline cardView05Guideline;

    public final Guideline cardView33Guideline;

    public final Guideline cardView50Guideline;

    public final Guideline cardView66Guideline;

    public final Guideline cardView95Guideline;

    public final Guideline innerCardView05Guideline;

    public final Guideline innerCardView95Guideline;

    /**
     * The only RecyclerView here; this binding sets no adapter or data on it.
     */
    public final RecyclerView travelersList;

    public final TextView headerLabel;

    public final TextView subtitleLabel;

    /**
     * Filled from slot 4 in the subclass and one of the four views rewritten on binding; it
     * receives the same FlightType as flightTypeLabel.
     */
    public final TextView flightTypeText;

    public final TextView travelersLabel;

    public final TextView oneWayLabel;

    public final TextView roundTripLabel;

    public final TextView dateFromLabel;

    public final TextView dateToLabel;

    public final TextView travelersCountLabel;

    /**
     * fromText (slot 3) and toText (slot 1) both receive the String passed to setText().
     */
    public final TextView fromText;

    public final TextView fromHint;

    public final TextView toHint;

    public final TextView datesHint;

    public final TextView datesText;

    public final TextView flightTypeLabel;

    public final TextView toText;

    public final TextView travelerHint;

    public final TextView travelerText;

    public final TextView pipeText;

    public final TextView addFlightLabel;

    public final TextView addFlightIcon;

    /**
     * Views with no typed API beyond View; no binding code here or in the subclass writes to them.
     */
    public final View fromDivider;

    public final View toDivider;

    public final View datesDivider;

    public final View travelersDivider;

    public final View lineDivider;

    public final View oneWayView;

    public final View roundTripView;

    public final View fromView;

    public final View toView;

    public final View datesView;

    public final View travelersView;
}
