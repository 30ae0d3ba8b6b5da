/*
 * Abstract base for the rating-filter binding. It holds the container and the five label views
 * shared by subclasses, plus the PackageFilter and FilterCounters fields that subclass setters
 * write and executeBindings reads. It passes zero observed local fields to ViewDataBinding, so
 * nothing is tracked for automatic updates and changes reach the views only through the two
 * setters.
 */
package com.solmedor.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmedor.data.model.pkg.filter.FilterCounters;
import com.solmedor.data.model.pkg.filter.PackageFilter;

public abstract class PackageFilterBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView excellentLabel;
    public final TextView fairLabel;
    public final TextView goodLabel;
    public final TextView poorLabel;
    public final TextView veryGoodLabel;
    /**
     * Written by setFilter outside any lock; PackageFilterBinding2 treats null as all flags off.
     */
    protected PackageFilter filter;
    protected FilterCounters filterOptions;

    protected PackageFilterBindingBase(final Object bindingComponent,
                                       final View root,
                                       final LinearLayout container,
                                       final TextView excellentLabel,
                                       final TextView fairLabel,
                                       final TextView goodLabel,
                                       final TextView poorLabel,
                                       final TextView veryGoodLabel) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.excellentLabel = excellentLabel;
        this.fairLabel = fairLabel;
        this.goodLabel = goodLabel;
        this.poorLabel = poorLabel;
        this.veryGoodLabel = veryGoodLabel;
    }

    public abstract void setFilter(PackageFilter filter);

    public abstract void setFilterOptions(FilterCounters filterOptions);
}
