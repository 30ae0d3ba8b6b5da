/*
 * Declares the abstract binding for a room-info layout: the views it exposes, the three values it
 * binds and the setters a subclass must fill in.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoomInfoBinding extends ViewDataBinding {

    /**
     * Views handed in by the subclass constructor after the layout has been mapped.
     */
    public final LinearLayout roomInfoContainer;
    public final RecyclerView roomsList;
    public final TextView adultCountView;
    public final TextView childCountView;
    public final TextView adultIconView;
    public final TextView childIconView;
    public final TextView infoView;

    /**
     * Last values passed to the setters; the implementing class reads them when it binds.
     */
    protected String infoText;
    protected Integer adultCount;
    protected Integer childCount;

    protected RoomInfoBinding(Object _bindingComponent, View _root, LinearLayout roomInfoContainer, RecyclerView roomsList, TextView adultCountView, TextView childCountView, TextView adultIconView,
            TextView childIconView, TextView infoView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.roomInfoContainer = roomInfoContainer;
        this.roomsList = roomsList;
        this.adultCountView = adultCountView;
        this.childCountView = childCountView;
        this.adultIconView = adultIconView;
        this.childIconView = childIconView;
        this.infoView = infoView;
    }

    public abstract void setInfoText(@Nullable String InfoText);

    public abstract void setChildCount(@Nullable Integer ChildCount);

    public abstract void setAdultCount(@Nullable Integer AdultCount);
}
