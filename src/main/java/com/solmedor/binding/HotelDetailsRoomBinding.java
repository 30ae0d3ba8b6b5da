/*
 * Declares the views and variable setters shared by a hotel room row binding. The constructor
 * stores the thirteen views it receives in public final fields. A concrete subclass implements the
 * five setters along with the rebinding and click handling. The item, listeners, text and
 * formatter live in protected fields that the subclass writes in its setters and reads while
 * binding and on clicks.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.hotel.details.HotelDetailsRoomItem;
import com.solmedor.util.binding.ValueFormatter;
import com.solmedor.hotel.room.adapter.HotelDetailsRoomAdapter;

public abstract class HotelDetailsRoomBinding extends ViewDataBinding {
    // bindings
    protected HotelDetailsRoomItem mItem;
    protected ValueFormatter mHandler;
    protected String mText;
    /**
     * mPriceInfo holds a TextClickListener and mCallbackInfo holds a RoomClickListener. Which
     * field a setter fills follows from its parameter type, not from its name.
     */
    protected HotelDetailsRoomAdapter.TextClickListener mPriceInfo;
    protected HotelDetailsRoomAdapter.RoomClickListener mCallbackInfo;
    // views
    public final Button bookButton;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final View dividerTop;
    public final View dividerBottom;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView detailText;
    public final TextView infoText;
    public final TextView extraText;
    public final TextView footerText;

    protected HotelDetailsRoomBinding(Object localFieldId, View root, Button bookButton, Guideline guidelineStart, Guideline guidelineEnd, View dividerTop, View dividerBottom, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, TextView priceText, TextView detailText, TextView infoText, TextView extraText, TextView footerText) {
        // The trailing 0 is the count of observable local fields, so no variable is watched for
        // property changes.
        super(localFieldId, root, 0);
        this.bookButton = bookButton;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.infoText = infoText;
        this.extraText = extraText;
        this.footerText = footerText;
    }
    public abstract void setCallbackInfo(HotelDetailsRoomAdapter.TextClickListener CallbackInfo);

    public abstract void setPriceInfo(HotelDetailsRoomAdapter.RoomClickListener PriceInfo);

    public abstract void setRoomItem(HotelDetailsRoomItem RoomItem);

    public abstract void setText(String Text);

    /**
     * In HotelDetailsRoomBindingImpl the handler is only checked for null, when deciding whether
     * the old price is shown.
     */
    public abstract void setHandler(ValueFormatter Handler);
}
