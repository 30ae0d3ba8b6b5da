/*
 * Abstract binding for a flight-review row that fixes the public view references and the three
 * variables a concrete subclass renders. A subclass locates the views, passes them to the
 * constructor in its declared parameter order, and implements the three setters, which store into
 * the protected fields that its executeBindings reads. The getters just return those fields. The
 * zero passed to ViewDataBinding is its count of observable local fields, so view updates come
 * only from setter calls and never from field observation.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.reviewbook.FlightReview;
import com.solmedor.util.binding.ValueFormatter;

public abstract class FlightReviewBaseBinding extends ViewDataBinding {


    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final View divider;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final ImageView iconFlight;
    public final TextView labelDate;
    public final TextView labelAirline;
    public final TextView labelTime;
    public final TextView labelPrice;
    public final TextView labelArrival;
    public final TextView labelDeparture;
    public final TextView labelStop;
    public final TextView labelClass;
    public final TextView labelFlight;
    public final TextView labelDestination;
    public final View lineView;

    /**
     * Last review passed to setFlightReview; null until set, and read by the subclass each time it
     * rebinds.
     */
    protected FlightReview flightReview;
    /**
     * Formatter stored by setCallback and returned unchanged by getCallback.
     */
    protected ValueFormatter callback;
    /**
     * Boxed, so it can be null, in which case isRoundTrip returns null rather than false.
     */
    protected Boolean roundTrip;

    /**
     * Argument order must match the field list: a subclass that swaps two same-typed arguments,
     * such as two TextViews, still compiles but binds text to the wrong view.
     */
    protected FlightReviewBaseBinding(Object bindingComponent, View root, ConstraintLayout layoutTop, ConstraintLayout layoutBottom, View divider, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, ImageView iconFlight, TextView labelDate, TextView labelAirline, TextView labelTime, TextView labelPrice, TextView labelArrival, TextView labelDeparture, TextView labelStop, TextView labelClass, TextView labelFlight, TextView labelDestination, View lineView) {
        super(bindingComponent, root, 0);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.divider = divider;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.iconFlight = iconFlight;
        this.labelDate = labelDate;
        this.labelAirline = labelAirline;
        this.labelTime = labelTime;
        this.labelPrice = labelPrice;
        this.labelArrival = labelArrival;
        this.labelDeparture = labelDeparture;
        this.labelStop = labelStop;
        this.labelClass = labelClass;
        this.labelFlight = labelFlight;
        this.labelDestination = labelDestination;
        this.lineView = lineView;
    }

    public abstract void setFlightReview(FlightReview flightReview);

    public FlightReview getFlightReview() { return flightReview; }

    public abstract void setCallback(ValueFormatter callback);

    public ValueFormatter getCallback() { return callback; }

    public abstract void setRoundTrip(Boolean roundTrip);

    public Boolean isRoundTrip() { return roundTrip; }
}
