/*
 * Exposes one ImageView from a concrete binding as a final field, with no data variables and no
 * observed fields.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingImageBaseBinding extends ViewDataBinding {


    public final ImageView imageView;



    protected LoadingImageBaseBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

}
