/*
 * Declares the contract of a binding for a flight results screen. It holds final references to the
 * layout's views, which a subclass constructor passes in once, and it keeps the last values given
 * to the nine abstract setters. A subclass such as FlightResultItemBindingImpl finds the views in
 * the inflated tree and stores each setter's argument in the matching protected field. When its
 * bindings run, it copies those values into the text views and the two logos. The view fields are
 * public so callers can use them directly; the Impl never binds the RecyclerView or shimmer
 * fields.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.flight.search.FlightResultFromToItem;
import com.solmedor.util.binding.ValueFormatter;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FlightResultItemBinding extends ViewDataBinding {

    /**
     * The Impl writes the setArrivalTime text here, or the empty_time string when that text is
     * null.
     */
    public final TextView arrivalTimeLabel;

    public final RecyclerView arrivalFlightList;

    /**
     * The Impl loads the departure item's airline logo into this view.
     */
    public final ImageView arrivalLogo;

    public final ConstraintLayout arrivalContainer;

    public final ShimmerFrameLayout arrivalShimmer;

    public final TextView backLabel;

    public final TextView backText;

    public final View bottomDivider;

    public final ConstraintLayout cartLayout;

    public final TextView cartLabel;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final TextView departureAircraft;

    public final TextView departureCabin;

    /**
     * The Impl fills this with the departure item's from-location.
     */
    public final TextView departureCity;

    /**
     * The Impl shows the departure item's origin time here, or the empty_time string when that
     * time is exactly "0".
     */
    public final TextView departureDate;

    public final TextView departureDuration;

    public final TextView departureFlightNumber;

    public final RecyclerView departureFlightList;

    /**
     * The Impl loads the return item's airline logo into this view, not the departure item's.
     */
    public final ImageView departureLogo;

    public final ConstraintLayout departureContainer;

    /**
     * The Impl writes the departure item's destination time here, or the empty_time string when
     * that time is "0".
     */
    public final TextView departurePrice;

    public final ShimmerFrameLayout departureShimmer;

    public final TextView departureStatus;

    public final TextView departureSubtitle;

    public final TextView departureTimeLabel;

    /**
     * The Impl fills this with the return item's to-location; the other return-item views are
     * departureDuration, departureFlightNumber, departureCabin and departureAircraft.
     */
    public final TextView departureTitle;

    public final Guideline guideline30Arrival;

    public final Guideline guidelineCart33;

    public final Guideline guideline30;

    public final Guideline guidelineEnd;

    public final Guideline guidelineLayoutUp;

    public final LinearLayout priceLayout;

    public final TextView priceText;

    public final TextView searchIcon;

    public final ConstraintLayout selectedFlightsContainer;

    public final TextView kamaLabel;

    public final View filterLayout;

    public final Guideline guidelineStart;

    public final TextView removeArrivalButton;

    public final TextView removeDepartureButton;

    public final View topDivider;

    public final TextView toolbarTitle;

    public final TextView titleText;

    public final TextView travelerText;

    /**
     * Last item passed to setDepartureItem; the Impl reads it only during executeBindings, so
     * changing this field directly does not update the views.
     */
    protected FlightResultFromToItem departureItem;

    protected FlightResultFromToItem returnItem;

    protected ValueFormatter handler;

    protected String priceLabel;

    protected String travelerCount;

    protected String cartText;

    protected String arrivalTimeText;

    protected String title;

    protected String departureTimeText;

    /**
     * Only stores the views that a subclass resolved from the inflated layout. The 0 passed to
     * super declares no observable fields, which matches the Impl's onFieldChange returning false.
     */
    protected FlightResultItemBinding(
            Object _bindingComponent,
            View _root,
            TextView removeArrivalButton,
            TextView removeDepartureButton,
            ConstraintLayout cartLayout,
            View filterLayout,
            ConstraintLayout departureContainer,
            ConstraintLayout arrivalContainer,
            ConstraintLayout selectedFlightsContainer,
            View divider1,
            View divider2,
            View divider3,
            View divider4,
            Guideline guideline30,
            Guideline guideline30Arrival,
            Guideline guidelineCart33,
            Guideline guidelineEnd,
            Guideline guidelineLayoutUp,
            Guideline guidelineStart,
            ImageView departureLogo,
            ImageView arrivalLogo,
            LinearLayout priceLayout,
            View topDivider,
            View bottomDivider,
            RecyclerView departureFlightList,
            RecyclerView arrivalFlightList,
            ShimmerFrameLayout departureShimmer,
            ShimmerFrameLayout arrivalShimmer,
            TextView departureTitle,
            TextView departureDuration,
            TextView departureFlightNumber,
            TextView departureCabin,
            TextView departureAircraft,
            TextView cartLabel,
            TextView departureSubtitle,
            TextView departurePrice,
            TextView departureCity,
            TextView departureDate,
            TextView departureStatus,
            TextView titleText,
            TextView backLabel,
            TextView backText,
            TextView searchIcon,
            TextView kamaLabel,
            TextView toolbarTitle,
            TextView priceText,
            TextView arrivalTimeLabel,
            TextView departureTimeLabel,
            TextView travelerText) {
        super(_bindingComponent, _root, 0);

        this.removeArrivalButton = removeArrivalButton;
        this.removeDepartureButton = removeDepartureButton;
        this.cartLayout = cartLayout;
        this.filterLayout = filterLayout;
        this.departureContainer = departureContainer;
        this.arrivalContainer = arrivalContainer;
        this.selectedFlightsContainer = selectedFlightsContainer;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.guideline30 = guideline30;
        this.guideline30Arrival = guideline30Arrival;
        this.guidelineCart33 = guidelineCart33;
        this.guidelineEnd = guidelineEnd;
        this.guidelineLayoutUp = guidelineLayoutUp;
        this.guidelineStart = guidelineStart;
        this.departureLogo = departureLogo;
        this.arrivalLogo = arrivalLogo;
        this.priceLayout = priceLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.departureFlightList = departureFlightList;
        this.arrivalFlightList = arrivalFlightList;
        this.departureShimmer = departureShimmer;
        this.arrivalShimmer = arrivalShimmer;
        this.departureTitle = departureTitle;
        this.departureDuration = departureDuration;
        this.departureFlightNumber = departureFlightNumber;
        this.departureCabin = departureCabin;
        this.departureAircraft = departureAircraft;
        this.cartLabel = cartLabel;
        this.departureSubtitle = departureSubtitle;
        this.departurePrice = departurePrice;
        this.departureCity = departureCity;
        this.departureDate = departureDate;
        this.departureStatus = departureStatus;
        this.titleText = titleText;
        this.backLabel = backLabel;
        this.backText = backText;
        this.searchIcon = searchIcon;
        this.kamaLabel = kamaLabel;
        this.toolbarTitle = toolbarTitle;
        this.priceText = priceText;
        this.arrivalTimeLabel = arrivalTimeLabel;
        this.departureTimeLabel = departureTimeLabel;
        this.travelerText = travelerText;
    }

    /**
     * A null item leaves the item's text views empty on the next pass.
     */
    public abstract void setDepartureItem(
            FlightResultFromToItem departureItem);

    /**
     * In the Impl this only stores the value; no view depends on it.
     */
    public abstract void setHandler(
            ValueFormatter handler);

    public abstract void setTitle(
            String title);

    public abstract void setReturnItem(
            FlightResultFromToItem returnItem);

    public abstract void setPriceLabel(
            String priceLabel);

    public abstract void setCartText(
            String cartText);

    /**
     * The Impl shows this value followed by a space and the traveler string resource.
     */
    public abstract void setTravelerCount(
            String travelerCount);

    /**
     * A null value makes the Impl show the empty_time string instead.
     */
    public abstract void setDepartureTime(
            String departureTimeText);

    public abstract void setArrivalTime(
            String arrivalTimeText);
}
