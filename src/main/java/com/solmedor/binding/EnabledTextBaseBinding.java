/*
 * Holds a nullable enabled flag and text that subclasses read when binding, and tells
 * ViewDataBinding it observes zero fields.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EnabledTextBaseBinding extends ViewDataBinding {

    @androidx.annotation.Nullable
    protected Boolean enabled;
    @androidx.annotation.Nullable
    protected String text;

    protected EnabledTextBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
