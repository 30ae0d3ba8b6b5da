/*
 * Holds the views of a hotel search form: destination, check-in and check-out, room and passenger
 * texts, an edit button, a toolbar and ten guidelines. It also keeps a PreferencesViewModel and
 * string variables whose abstract setters a subclass implements. The room count and the adult and
 * child counts are not separate bound variables. setRoomNumber passes its value to setRoomInfo,
 * and the adult and child setters store their counts here and rebuild one passenger string from
 * both. The help line view is looked up by id in the constructor instead of being passed in.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.view.customview.CustomToolbar;
import com.solmedor.viewmodel.PreferencesViewModel;

/**
 * Views and variables of the hotel search form (fragment_hotel).
 */
public abstract class FragmentHotelBinding extends ViewDataBinding {
    public final Button btnEdit;

    public final CustomToolbar toolbar;

    public final TextView whereToText;

    public final FrameLayout guestLabel;

    public final Guideline guidelineCardView05;

    public final Guideline guidelineCardView33;

    public final Guideline guidelineCardView50;

    public final Guideline guidelineCardView50Horizontal;

    public final Guideline guidelineCardView66;

    public final Guideline guidelineCardView95;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineToolbar;

    public final Guideline guidelineTop;

    public final TextView passengerInfoText;

    public final TextView textViewCheckIn;

    public final TextView checkInText;

    public final TextView textViewCheckOut;

    public final TextView checkOutText;

    public final TextView destinationText;

    public final TextView textViewIconCalender;

    public final TextView textViewIconPassenger;

    public final TextView textViewIconSearch;

    public final TextView roomInfoText;

    public final View viewCalender;

    public final View viewLine;

    public final View viewLine2;

    public final View viewRoom;

    public final View viewWhereto;

    /**
     * Stored only through the subclass's setViewModel; nothing in this class reads it except the
     * getter.
     */
    protected PreferencesViewModel viewModel;

    protected String checkIn;

    protected String checkOut;

    protected String destination;

    protected String roomInfo;

    protected String passengerInfo;

    /** The help line's text view (set by the form itself, not by a binding expression). */
    public final TextView helpNumberTxt;

    /**
     * Kept only here, with no binding variable. setChildNumber reads it to build the combined
     * passenger text, so it must already be stored when the child count changes.
     */
    protected String adultNumber;

    protected String childNumber;

    protected FragmentHotelBinding(Object bindingComponent, View root, Button btnEdit, CustomToolbar toolbar, TextView whereToText, FrameLayout guestLabel, Guideline guidelineCardView05, Guideline guidelineCardView33, Guideline guidelineCardView50, Guideline guidelineCardView50Horizontal, Guideline guidelineCardView66, Guideline guidelineCardView95, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineToolbar, Guideline guidelineTop, TextView passengerInfoText, TextView textViewCheckIn, TextView checkInText, TextView textViewCheckOut, TextView checkOutText, TextView destinationText, TextView textViewIconCalender, TextView textViewIconPassenger, TextView textViewIconSearch, TextView roomInfoText, View viewCalender, View viewLine, View viewLine2, View viewRoom, View viewWhereto) {
        super(bindingComponent, root, 0);
        this.btnEdit = btnEdit;
        this.toolbar = toolbar;
        this.whereToText = whereToText;
        this.guestLabel = guestLabel;
        this.guidelineCardView05 = guidelineCardView05;
        this.guidelineCardView33 = guidelineCardView33;
        this.guidelineCardView50 = guidelineCardView50;
        this.guidelineCardView50Horizontal = guidelineCardView50Horizontal;
        this.guidelineCardView66 = guidelineCardView66;
        this.guidelineCardView95 = guidelineCardView95;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineToolbar = guidelineToolbar;
        this.guidelineTop = guidelineTop;
        this.passengerInfoText = passengerInfoText;
        this.textViewCheckIn = textViewCheckIn;
        this.checkInText = checkInText;
        this.textViewCheckOut = textViewCheckOut;
        this.checkOutText = checkOutText;
        this.destinationText = destinationText;
        this.textViewIconCalender = textViewIconCalender;
        this.textViewIconPassenger = textViewIconPassenger;
        this.textViewIconSearch = textViewIconSearch;
        this.roomInfoText = roomInfoText;
        this.viewCalender = viewCalender;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewRoom = viewRoom;
        this.viewWhereto = viewWhereto;
        // findViewById searches root's view hierarchy, so this field is null if the inflated
        // layout has no view with that id; callers must check before use.
        this.helpNumberTxt = root.findViewById(com.solmedor.R.id.helpNumberTxt);
    }

    public abstract void setViewModel(PreferencesViewModel viewModel);

    public PreferencesViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setCheckIn(String checkIn);

    public String getCheckIn() {
        return checkIn;
    }

    public abstract void setCheckOut(String checkOut);

    public String getCheckOut() {
        return checkOut;
    }

    public abstract void setDestination(String destination);

    public String getDestination() {
        return destination;
    }

    public abstract void setRoomInfo(String roomInfo);

    public String getRoomInfo() {
        return roomInfo;
    }

    public abstract void setPassengerInfo(String passengerInfo);

    public String getPassengerInfo() {
        return passengerInfo;
    }

    /**
     * Same field as getRoomInfo: there is no separate room count, so this returns whatever the
     * subclass stored as room info.
     */
    public String getRoomNumber() {
        return roomInfo;
    }

    public String getAdultNumber() {
        return adultNumber;
    }

    public String getChildNumber() {
        return childNumber;
    }

    /** The form's room total is the binding's room info. */
    public void setRoomNumber(String roomNumber) {
        // Goes through the abstract setter, so both the view update and the stored roomInfo depend
        // on the subclass's setRoomInfo.
        setRoomInfo(roomNumber);
    }

    /** Adult and child totals are shown together as the passenger info. */
    public void setAdultNumber(String adultNumber) {
        this.adultNumber = adultNumber;
        // Example: with childNumber null, setAdultNumber("2") sets the passenger info to "2", and
        // a later setChildNumber("1") makes it "2 , 1". The field is saved first so that later
        // child call can join both values.
        setPassengerInfo(childNumber == null ? adultNumber : adultNumber + " , " + childNumber);
    }

    public void setChildNumber(String childNumber) {
        this.childNumber = childNumber;
        // Mirrors setAdultNumber with the null check on the adult count. setChildNumber("1") alone
        // shows "1"; with an adult "2" already stored it shows "2 , 1", adult first in both orders
        // of calls.
        setPassengerInfo(adultNumber == null ? childNumber : adultNumber + " , " + childNumber);
    }
}
