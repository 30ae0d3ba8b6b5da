/*
 * Holds the views of a nearby-attraction row: a title, kilometer and minute texts split by a slash
 * text, a circle icon text and a guideline. It also holds the one item they show. The subclass
 * implements setItem, and getItem returns only what that setter stored, null before it runs.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.hotel.details.NearbyAttractionItem;

/**
 * Views and the item of a nearby-attraction row (item_nearby_attraction).
 */
public abstract class AttractionItemBaseBinding extends ViewDataBinding {
    public final Guideline guideline50Vertical;

    public final LinearLayout rootLayout;

    public final TextView textViewIconCircle;

    public final TextView kilometerText;

    public final TextView minuteText;

    public final TextView textViewSlash;

    public final TextView titleText;

    protected NearbyAttractionItem item;

    protected AttractionItemBaseBinding(Object bindingComponent, View root, Guideline guideline50Vertical, LinearLayout rootLayout, TextView textViewIconCircle, TextView kilometerText, TextView minuteText, TextView textViewSlash, TextView titleText) {
        // Zero local fields: the base class registers no observable for this row.
        super(bindingComponent, root, 0);
        this.guideline50Vertical = guideline50Vertical;
        this.rootLayout = rootLayout;
        this.textViewIconCircle = textViewIconCircle;
        this.kilometerText = kilometerText;
        this.minuteText = minuteText;
        this.textViewSlash = textViewSlash;
        this.titleText = titleText;
    }

    /**
     * The subclass must assign item here, or getItem stays null.
     */
    public abstract void setItem(NearbyAttractionItem item);

    public NearbyAttractionItem getItem() {
        return item;
    }
}
