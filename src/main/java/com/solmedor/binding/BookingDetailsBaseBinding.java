/*
 * Holds references to the booking-details views as typed public final fields: cards, lists,
 * guidelines and text views. A subclass locates the views and passes them to the protected
 * constructor in one fixed parameter order. Each reference is assigned exactly once and cannot be
 * replaced afterwards. No data variables are declared, and the 0 given to ViewDataBinding means no
 * observable local fields are registered.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so only a concrete binding can create one, since only it knows which inflated view
 * becomes which field.
 */
public abstract class BookingDetailsBaseBinding extends ViewDataBinding {

    /**
     * جزئیات خرید*/
    // جزئبات خریدار
    public final CardView buyerCard;
    // جزئیات هزینه
    public final MaterialCardView costCard;
    // جزئیات خرید تکمیلی پرواز
    public final MaterialCardView flightInfoCard;
    // جزئیات خرید تکمیلی هتل
    public final MaterialCardView hotelInfoCard;
    // جزئیات خرید مسافر
    public final MaterialCardView passengerInfoCard;
    // جزئیات خرید تکمیلی سرویس
    public final MaterialCardView serviceInfoCard;




    /**
     * The seven guidelines are exposed so outside code can move the constraint anchors at runtime,
     * for example with Guideline.setGuidelinePercent, without reinflating the layout.
     */
    public final Guideline guideline01Horizontal;
    public final Guideline guideline1Vertical;
    public final Guideline guideline4Vertical;
    public final Guideline guideline5Vertical;
    public final Guideline guideline8Vertical;
    public final Guideline guideline99Horizontal;
    public final Guideline guideline9Vertical;
    // fragment_flight
    public final RecyclerView flightRecycler;
    // fragment_hotel
    public final RecyclerView hotelRecycler;
    // fragment_passenger
    public final RecyclerView passengerRecycler;
    // fragment_inurance
    public final RecyclerView serviceRecycler;
    /**
     * A field typed MaterialTextView needs that widget or a subclass in the layout, while a
     * TextView field accepts either. A mismatch surfaces as a ClassCastException in the subclass
     * cast, not here.
     */
    public final MaterialTextView amountPayableText;
    public final TextView billText;
    public final TextView billTextLabel;
    public final TextView buyerText;
    // باشگاه
    public final MaterialTextView clubDiscountText;
    // هزینه...
    public final TextView costText;
    public final MaterialTextView discountText;
    public final MaterialTextView emailText;
    // اطلاعات پروازی
    public final TextView flightInfoText;
    // اطلاعات هتل
    public final TextView hotelInfoText;
    public final MaterialTextView buyerLabel;
    // اطلاعات مسافر
    public final TextView passengerInfoText;
    public final MaterialTextView phoneText;
    // تخفیف:
    public final MaterialTextView discountLabel;
    // اطلاعات بیمه
    public final TextView serviceInfoText;


    /**
     * Arguments follow field declaration order, except that passengerCard and serviceCard are
     * stored as passengerInfoCard and serviceInfoCard. Many neighbouring parameters share a type,
     * so two swapped arguments still compile and only misplace the view references.
     */
    protected BookingDetailsBaseBinding(Object bindingComponent, View root, CardView buyerCard,
                                        MaterialCardView costCard, MaterialCardView flightInfoCard, MaterialCardView hotelInfoCard, MaterialCardView passengerCard,
                                        MaterialCardView serviceCard, Guideline guideline01Horizontal, Guideline guideline1Vertical,
                                        Guideline guideline4Vertical, Guideline guideline5Vertical, Guideline guideline8Vertical,
                                        Guideline guideline99Horizontal, Guideline guideline9Vertical, RecyclerView flightRecycler, RecyclerView hotelRecycler,
                                        RecyclerView passengerRecycler, RecyclerView serviceRecycler, MaterialTextView amountPayableText,
                                        TextView billText, TextView billTextLabel, TextView buyerText, MaterialTextView clubDiscountText,
                                        TextView costText, MaterialTextView discountText, MaterialTextView emailText, TextView flightInfoText, TextView hotelInfoText,
                                        MaterialTextView buyerLabel, TextView passengerInfoText, MaterialTextView phoneText, MaterialTextView discountLabel,
                                        TextView serviceInfoText) {
        // 0 is the number of observable local fields, so no field listeners are set up for this
        // layout.
        super(bindingComponent, root, 0);
        this.buyerCard = buyerCard;
        this.costCard = costCard;
        this.flightInfoCard = flightInfoCard;
        this.hotelInfoCard = hotelInfoCard;
        this.passengerInfoCard = passengerCard;
        this.serviceInfoCard = serviceCard;
        this.guideline01Horizontal = guideline01Horizontal;
        this.guideline1Vertical = guideline1Vertical;
        this.guideline4Vertical = guideline4Vertical;
        this.guideline5Vertical = guideline5Vertical;
        this.guideline8Vertical = guideline8Vertical;
        this.guideline99Horizontal = guideline99Horizontal;
        this.guideline9Vertical = guideline9Vertical;
        this.flightRecycler = flightRecycler;
        this.hotelRecycler = hotelRecycler;
        this.passengerRecycler = passengerRecycler;
        this.serviceRecycler = serviceRecycler;
        this.amountPayableText = amountPayableText;
        this.billText = billText;
        this.billTextLabel = billTextLabel;
        this.buyerText = buyerText;
        this.clubDiscountText = clubDiscountText;
        this.costText = costText;
        this.discountText = discountText;
        this.emailText = emailText;
        this.flightInfoText = flightInfoText;
        this.hotelInfoText = hotelInfoText;
        this.buyerLabel = buyerLabel;
        this.passengerInfoText = passengerInfoText;
        this.phoneText = phoneText;
        this.discountLabel = discountLabel;
        this.serviceInfoText = serviceInfoText;
    }

}
