/*
 * Abstract data-binding holder for a list layout that keeps final references to a container
 * LinearLayout, a ListView and a title TextView, and tells ViewDataBinding it observes no fields.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ListView list;
    public final TextView title;

    protected BaseListBinding(Object bindingComponent, View root, LinearLayout container,
        ListView list, TextView title) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.list = list;
        this.title = title;
    }
}
