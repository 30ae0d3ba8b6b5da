/*
 * Abstract data-binding base for a hotel result row. It holds final references to the row's views
 * and declares the variables that a concrete subclass stores and writes into those views. The
 * constructor receives each view already located in the inflated layout, stores it in the public
 * field of the same name, and tells ViewDataBinding there are no observable fields. The seven
 * protected variables are set only through the abstract setters, so any rebinding after a change
 * is up to the subclass that implements them.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.adapter.hotelresult.HotelResultAdapter;
import com.solmedor.adapter.hotelresult.HotelResultDiffAdapter;
import com.solmedor.data.model.enums.HotelResult;
import com.solmedor.data.model.hotel.result.HotelResultItem;
import com.solmedor.util.binding.ValueFormatter;

/**
 * A subclass must call the constructor with views taken from one inflated layout and must
 * implement every setter. Callers reach the views directly through the public final fields, which
 * keep the same value for the life of the binding.
 */
public abstract class HotelItemBinding2 extends ViewDataBinding {

    protected HotelItemBinding2(Object _bindingComponent, View _root, ConstraintLayout hotelContainer,
            Guideline guidelineStart, Guideline guidelineEnd, Guideline guideline14, Guideline guideline28,
            Guideline guideline42, Guideline guideline56, Guideline guideline7, ImageView hotelImage, View divider,
            LinearLayout ratingContainer, ConstraintLayout priceContainer, View line, TextView titleText,
            TextView priceText, TextView nameText, TextView locationText, TextView ratingText, TextView reviewText,
            TextView checkinText, TextView checkoutText, TextView boardText, TextView roomText,
            TextView scoreDashText, TextView offText, TextView servicesText, ConstraintLayout roomListContainer,
            TextView reviewCountText, TextView reviewScoreText, TextView starText, TextView addressText,
            TextView scoreText, TextView dateText, TextView nightsText, TextView adultText, TextView childText,
            TextView infantText) {
        // The zero is the count of observable local fields, so ViewDataBinding sets up no
        // listeners for observable fields on this binding.
        super(_bindingComponent, _root, 0);
        this.hotelContainer = hotelContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guideline14 = guideline14;
        this.guideline28 = guideline28;
        this.guideline42 = guideline42;
        this.guideline56 = guideline56;
        this.guideline7 = guideline7;
        this.hotelImage = hotelImage;
        this.divider = divider;
        this.ratingContainer = ratingContainer;
        this.priceContainer = priceContainer;
        this.line = line;
        this.titleText = titleText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.locationText = locationText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.checkinText = checkinText;
        this.checkoutText = checkoutText;
        this.boardText = boardText;
        this.roomText = roomText;
        this.scoreDashText = scoreDashText;
        this.offText = offText;
        this.servicesText = servicesText;
        this.roomListContainer = roomListContainer;
        this.reviewCountText = reviewCountText;
        this.reviewScoreText = reviewScoreText;
        this.starText = starText;
        this.addressText = addressText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.nightsText = nightsText;
        this.adultText = adultText;
        this.childText = childText;
        this.infantText = infantText;
    }

    /**
     * Each view field keeps whatever the constructor received, including null, since it is final
     * and assigned once.
     */
    public final ConstraintLayout hotelContainer;


    /**
     * The guideline references are exposed for code that lays views out against them; nothing in
     * this class reads them.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final Guideline guideline14;

    public final Guideline guideline28;

    public final Guideline guideline42;

    public final Guideline guideline56;

    public final Guideline guideline7;

    public final ImageView hotelImage;

    public final View divider;


    public final LinearLayout ratingContainer;

    public final ConstraintLayout priceContainer;

    public final View line;


    public final TextView titleText;

    public final TextView priceText;

    public final TextView nameText;

    public final TextView locationText;

    public final TextView ratingText;

    public final TextView reviewText;

    public final TextView checkinText;

    public final TextView checkoutText;

    public final TextView boardText;

    public final TextView roomText;

    public final TextView scoreDashText;

    public final TextView offText;

    public final TextView servicesText;

    public final ConstraintLayout roomListContainer;

    public final TextView reviewCountText;

    public final TextView reviewScoreText;

    public final TextView starText;

    public final TextView addressText;

    public final TextView scoreText;

    public final TextView dateText;

    public final TextView nightsText;
    public final TextView adultText;
    public final TextView childText;
    public final TextView infantText;

    /**
     * Selected is a boxed Boolean, so it can be null as well as true or false; how null is treated
     * is left to the subclass.
     */
    protected Boolean selected;
    protected String hotelTitle;
    protected HotelResultItem hotelResultItem;
    protected HotelResult hotelResult;
    protected ValueFormatter currencyFormatter;
    /**
     * The two listeners belong to different adapter classes, HotelResultAdapter and
     * HotelResultDiffAdapter, so a subclass can receive each one through its own setter.
     */
    protected HotelResultAdapter.ResultListener priceViewModel;
    protected HotelResultDiffAdapter.ResultListener hotelViewModel;

    /**
     * Each setter is abstract, so the subclass decides whether storing a value also marks it dirty
     * and requests a rebind.
     */
    public abstract void setSelected(Boolean selected);

    public abstract void setHotelTitle(String hotelTitle);

    public abstract void setHotelResultItem(HotelResultItem hotelResultItem);

    public abstract void setHotelResult(HotelResult hotelResult);

    public abstract void setCurrencyFormatter(ValueFormatter currencyFormatter);

    public abstract void setPriceViewModel(HotelResultAdapter.ResultListener priceViewModel);

    public abstract void setHotelViewModel(HotelResultDiffAdapter.ResultListener hotelViewModel);

}
