/*
 * Binds the train search form. Six string setters store from city, to city, return date, traveler
 * count, trip type and departure date in superclass fields, each setting a dirty bit from 0x1 to
 * 0x20, while invalidateAll sets 0x40. executeBindings snapshots the bits and writes each string
 * into its TextView when its own bit or 0x40 is set, so a single setter call touches one view and
 * a full refresh touches all six. The constructor receives the mapped views, clears the tags of
 * the root and the six text views, and requests the first pass.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.view.customview.CustomToolbar;

public final class TrainSearchBinding extends AbstractTrainSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 7 to 33 come from ids here. Slots 1 to 6 are not in this table and are cast to
        // TextView below, and slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_toolbar, 7);//guideline_toolbar
        sViewsWithIds.put(R.id.guideline_top, 8);//guideline_top
        sViewsWithIds.put(R.id.guideline_start, 9);//guideline_start
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.toolBar, 11);//toolBar


        sViewsWithIds.put(R.id.containerTrainTripTypes, 12);//containerTrainTripTypes
        sViewsWithIds.put(R.id.guideline_cardView_05, 13);
        sViewsWithIds.put(R.id.guideline_cardView_50, 14);
        sViewsWithIds.put(R.id.guideline_cardView_95, 15);//guideline_cardView_95

        sViewsWithIds.put(R.id.view_oneWay, 16);//view_oneWay
        sViewsWithIds.put(R.id.icon_changeDestination, 17);//icon_changeDestination
        // Slot numbers need not follow entry order: 19 is assigned before 18, and only the number
        // decides where the constructor finds the view.
        sViewsWithIds.put(R.id.textViewIcon_changeDestination, 19);
        sViewsWithIds.put(R.id.icon_toCity, 18);//icon_toCity
        sViewsWithIds.put(R.id.view_from, 20);//view_from
        sViewsWithIds.put(R.id.textView_from, 21);
        sViewsWithIds.put(R.id.view_line, 22);//view_line
        sViewsWithIds.put(R.id.view_dates, 23);//view_dates
        sViewsWithIds.put(R.id.textViewIcon_departure_date, 24);
        sViewsWithIds.put(R.id.view_travelers, 25);//view_travelers
        sViewsWithIds.put(R.id.textViewIcon_travelers, 26);
        sViewsWithIds.put(R.id.view_roundTrip, 27);
        sViewsWithIds.put(R.id.textViewIcon_return_date, 28);
        sViewsWithIds.put(R.id.textViewIcon_departure_origin, 29);//textViewIcon_departure_origin
        sViewsWithIds.put(R.id.view_to, 30);//view_to
        sViewsWithIds.put(R.id.textViewIcon_departure, 31);
        sViewsWithIds.put(R.id.checkBox_oneWay, 32);//checkBox_oneWay


        sViewsWithIds.put(R.id.button_train_submit, 33);//button_train_submit

    }

    // views
    private final FrameLayout rootFrame;
    /**
     * Bits 0x1 to 0x20 belong to the six setters in declaration order and 0x40 to invalidateAll.
     * The initial -1 lasts only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TrainSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 34 slots cover indexes 0 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private TrainSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[33]
                , (ConstraintLayout) bindings[12]//containerTrainTripTypes
                , (CustomToolbar) bindings[11]

                , (Guideline) bindings[13]//guideline_cardView_05
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]//guideline_cardView_95

                , (Guideline) bindings[10]//guideline_end
                , (Guideline) bindings[9]//guideline_start
                , (Guideline) bindings[7]//guideline_toolbar
                , (Guideline) bindings[8]//guideline_top

                , (CheckBox) bindings[32]//checkBox_oneWay
                , (TextView) bindings[24]
                , (TextView) bindings[21]
                , (TextView) bindings[2]


                , (TextView) bindings[19]//textViewIcon_changeDestination
                , (TextView) bindings[17]//icon_changeDestination
                , (TextView) bindings[28]
                , (TextView) bindings[31]//textViewIcon_departure
                , (TextView)
                bindings[29]

                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]

                , (TextView) bindings[5]
                , (TextView) bindings[26]//textViewIcon_travelers
                , (TextView) bindings[4]
                , (View) bindings[23]
                , (View) bindings[20]
                , (View) bindings[22]//view_line
                , (View) bindings[16]//view_oneWay
                , (View) bindings[18]
                , (View) bindings[27]
                , (View) bindings[30]
                , (View) bindings[25]

        );

        // binding members
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        // These six are the views executeBindings writes into, so their mapping tags are no longer
        // needed.
        returnDateText.setTag(null);
        fromCityText.setTag(null);

        departureDateText.setTag(null);
        travelerCountText.setTag(null);
        toCityText.setTag(null);

        tripTypeText.setTag(null);

        // setRootTag links the root view back to this binding before the first rebind is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so this one bit refreshes all six
            // views.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter call or invalidateAll, until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFromCity(String FromCity) {
        // Stored before the bit is set, so the pass scheduled below reads the new value.
        this.fromCity = FromCity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers that this binding's properties changed; requestRebind
        // schedules executeBindings to apply the value.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setToCity(String ToCity) {
        // Bit 0x2 limits the next pass to toCityText unless other bits are also set.
        this.toCity = ToCity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setReturnDate(String ReturnDate) {
        // Written to returnDateText under bit 0x4.
        this.returnDate = ReturnDate;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTravelerCount(String TravelerCount) {
        // Written to travelerCountText under bit 0x8.
        this.travelerCount = TravelerCount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setTripType(String TripType) {
        // Written to tripTypeText under bit 0x10.
        tripType = TripType;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setDepartureDate(String DepartureDate) {
        // Written to departureDateText under bit 0x20.
        departureDate = DepartureDate;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs afterwards leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fromCity = this.fromCity;
        String toCity = this.toCity;
        String returnDate = this.returnDate;
        String travelerCount = this.travelerCount;
        String tripType = this.tripType;
        String departureDate = this.departureDate;

        // Example: after setReturnDate alone the flags are 0x4, so only this test passes (0x4 &
        // 0x44 is nonzero) and the other five views keep their text. After invalidateAll the flags
        // are 0x40 and all six tests pass.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(returnDateText, returnDate);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(fromCityText, fromCity);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(departureDateText, departureDate);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(travelerCountText, travelerCount);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(toCityText, toCity);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Views whose test fails keep the text from an earlier pass until their bit or 0x40 is
            // set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tripTypeText, tripType);
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
