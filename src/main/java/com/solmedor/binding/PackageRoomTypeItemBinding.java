/*
 * Gives typed access to the views of one room-type row: a title, adult, child and infant counts
 * with their icons, and a nested RecyclerView of rooms. Two variables are bound, a RoomResultItem
 * and a PackageSelectionCallback, each through an abstract setter with a getter returning the
 * protected field.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.pkg.result.RoomResultItem;
import com.solmedor.hotel.filter.callback.PackageSelectionCallback;

/**
 * Views and variables of one package room-type row (item_package_room_type).
 */
public abstract class PackageRoomTypeItemBinding extends ViewDataBinding {
    public final ConstraintLayout containerTopInfo;

    public final View divider3;

    public final Guideline guideline33;

    public final Guideline guideline45;

    public final Guideline guidelineInner55;

    /**
     * Nested list of rooms inside this row; nothing here sets its adapter or layout manager.
     */
    public final RecyclerView roomsList;

    public final TextView childNumberText;

    public final TextView infantNumberText;

    public final TextView textViewIconAdult;

    public final TextView textViewIconChild;

    public final TextView textViewIconInfant;

    public final TextView roomTitleText;

    public final TextView adultNumberText;

    /**
     * Same RoomResultItem type as the single room row uses; here it is called resultItem, so the
     * setter is setResultItem, not setItem.
     */
    protected RoomResultItem resultItem;

    /**
     * Typed as PackageSelectionCallback; getViewModel returns this callback exactly as it was
     * stored.
     */
    protected PackageSelectionCallback viewModel;

    protected PackageRoomTypeItemBinding(Object bindingComponent, View root, ConstraintLayout containerTopInfo, View divider3, Guideline guideline33, Guideline guideline45, Guideline guidelineInner55, RecyclerView roomsList, TextView childNumberText, TextView infantNumberText, TextView textViewIconAdult, TextView textViewIconChild, TextView textViewIconInfant, TextView roomTitleText, TextView adultNumberText) {
        // No observable local fields are registered, so the row does not redraw on its own when
        // the item changes.
        super(bindingComponent, root, 0);
        this.containerTopInfo = containerTopInfo;
        this.divider3 = divider3;
        this.guideline33 = guideline33;
        this.guideline45 = guideline45;
        this.guidelineInner55 = guidelineInner55;
        this.roomsList = roomsList;
        this.childNumberText = childNumberText;
        this.infantNumberText = infantNumberText;
        this.textViewIconAdult = textViewIconAdult;
        this.textViewIconChild = textViewIconChild;
        this.textViewIconInfant = textViewIconInfant;
        this.roomTitleText = roomTitleText;
        this.adultNumberText = adultNumberText;
    }

    public abstract void setResultItem(RoomResultItem resultItem);

    public RoomResultItem getResultItem() {
        return resultItem;
    }

    public abstract void setViewModel(PackageSelectionCallback viewModel);

    public PackageSelectionCallback getViewModel() {
        return viewModel;
    }
}
