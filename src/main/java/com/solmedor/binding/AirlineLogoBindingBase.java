/*
 * Declares an airline logo item's logo image, container and name label as public final fields,
 * along with the item and selected state that a subclass reads when it binds them. Only setItem is
 * left for the subclass to implement.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.packages.PackageCarouselItem;

public abstract class AirlineLogoBindingBase extends ViewDataBinding {
    public final ImageView logoView;
    public final ConstraintLayout container;
    public final TextView nameView;
    protected Boolean selected;

    protected PackageCarouselItem item;

    protected AirlineLogoBindingBase(Object bindingComponent, View root, ImageView logoView, ConstraintLayout container, TextView nameView) {
        super(bindingComponent, root, 0);
        this.logoView = logoView;
        this.container = container;
        this.nameView = nameView;
    }

    public abstract void setItem(PackageCarouselItem item);
}
