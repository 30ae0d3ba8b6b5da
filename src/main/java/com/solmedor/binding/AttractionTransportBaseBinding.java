/*
 * Declares the view references and the item that AttractionTransportBinding fills in and binds.
 * The subclass owns the dirty flags and the binding logic; this class only stores what it is
 * given.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.hotel.NearbyAttractionLandTransportItem;

public abstract class AttractionTransportBaseBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final View line;
    public final ConstraintLayout rootLayout;
    public final TextView distanceText;
    public final TextView durationText;
    public final TextView nameText;
    public final TextView separatorText;
    public final View colorIndicator;

    /**
     * Written by the subclass's setItem and read by its executeBindings. getItem returns the last
     * value set, or null before any call.
     */
    protected NearbyAttractionLandTransportItem item;

    protected AttractionTransportBaseBinding(Object bindingComponent, View root, Guideline guideline, View line,
                                             ConstraintLayout rootLayout, TextView distanceText, TextView durationText, TextView nameText,
                                             TextView separatorText, View colorIndicator) {
        // The 0 tells ViewDataBinding there are no observable local fields, which matches the
        // subclass's onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.guideline = guideline;
        this.line = line;
        this.rootLayout = rootLayout;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.separatorText = separatorText;
        this.colorIndicator = colorIndicator;
    }

    public abstract void setItem(NearbyAttractionLandTransportItem item);

    public NearbyAttractionLandTransportItem getItem() {
        return item;
    }
}
