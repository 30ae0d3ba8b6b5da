/*
 * Gives typed access to the views of one room row in a package result (room info, meal, price and
 * old price, a select area and icon texts) and carries two bound variables, the room item and the
 * selection callback. Views are captured once by the constructor; each variable has an abstract
 * setter and a getter that returns the protected field as stored.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.pkg.result.RoomResultItem;
import com.solmedor.hotel.filter.callback.PackageSelectionCallback;

/**
 * Views and variables of one package room row (item_package_room).
 */
public abstract class PackageRoomItemBinding extends ViewDataBinding {
    public final ConstraintLayout cardRoom;

    public final View divider3;

    public final Guideline guideline20;

    public final Guideline guideline70;

    public final Guideline guidelineInner4;

    public final Guideline guidelineInner96;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    public final View roomCard;

    public final LinearLayout linearRoomInfo;

    public final TextView selectArea;

    public final TextView textViewIconRoom;

    public final TextView textViewIconRoomMeal;

    public final TextView textViewIconSelcectRoom;

    public final TextView roomMealText;

    public final TextView oldPriceText;

    public final TextView priceText;

    public final TextView roomInfoText;

    /**
     * The room this row shows; null until an implementation of setItem stores one.
     */
    protected RoomResultItem item;

    /**
     * Shares the PackageSelectionCallback type with the card and room-type bindings, so one
     * listener object can serve all three levels.
     */
    protected PackageSelectionCallback resultListener;

    protected PackageRoomItemBinding(Object bindingComponent, View root, ConstraintLayout cardRoom, View divider3, Guideline guideline20, Guideline guideline70, Guideline guidelineInner4, Guideline guidelineInner96, View roomCard, LinearLayout linearRoomInfo, TextView selectArea, TextView textViewIconRoom, TextView textViewIconRoomMeal, TextView textViewIconSelcectRoom, TextView roomMealText, TextView oldPriceText, TextView priceText, TextView roomInfoText) {
        // 0 local fields: no observable value is registered, so edits inside the room item do not
        // redraw the row by themselves.
        super(bindingComponent, root, 0);
        this.cardRoom = cardRoom;
        this.divider3 = divider3;
        this.guideline20 = guideline20;
        this.guideline70 = guideline70;
        this.guidelineInner4 = guidelineInner4;
        this.guidelineInner96 = guidelineInner96;
        this.roomCard = roomCard;
        this.linearRoomInfo = linearRoomInfo;
        this.selectArea = selectArea;
        this.textViewIconRoom = textViewIconRoom;
        this.textViewIconRoomMeal = textViewIconRoomMeal;
        this.textViewIconSelcectRoom = textViewIconSelcectRoom;
        this.roomMealText = roomMealText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.roomInfoText = roomInfoText;
    }

    public abstract void setItem(RoomResultItem item);

    public RoomResultItem getItem() {
        return item;
    }

    public abstract void setResultListener(PackageSelectionCallback resultListener);

    public PackageSelectionCallback getResultListener() {
        return resultListener;
    }
}
