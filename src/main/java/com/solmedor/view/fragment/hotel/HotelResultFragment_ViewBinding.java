/*
 * Connects the back, filter, map, sort and edit-search views of the hotel results screen to
 * HotelResultFragment handlers, then releases them in unbind(). The constructor's lookups are
 * required, so the layout must contain all five ids. Each view is stored with a debouncing
 * listener, and unbind() removes them once, throwing on repeat calls.
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class HotelResultFragment_ViewBinding implements Unbinder {
    private HotelResultFragment target;
    private View backView;
    private View filterView;
    private View mapView;
    private View sortView;
    private View editSearchView;

    public HotelResultFragment_ViewBinding(final HotelResultFragment hotelResultFragment, View view) {
        this.target = hotelResultFragment;
        // The back view here is textViewIcon_back, the same id ChangeFlightFragment's binding
        // uses, not the icon_view_back used on other hotel screens.
        View backView = Utils.findRequiredView(view, R.id.textViewIcon_back, "method 'backOnClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelResultFragment.backOnClick();
            }
        });
        View filterView = Utils.findRequiredView(view, R.id.view_filter, "method 'filterOnClick'");
        this.filterView = filterView;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelResultFragment.filterOnClick();
            }
        });
        // view_map forwards to mapOnClick. The debounce guard is shared, so a tap here right after
        // a filter or sort tap can be dropped.
        View mapView = Utils.findRequiredView(view, R.id.view_map, "method 'mapOnClick'");
        this.mapView = mapView;
        mapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelResultFragment.mapOnClick();
            }
        });
        View sortView = Utils.findRequiredView(view, R.id.view_sort, "method 'sortClick'");
        this.sortView = sortView;
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelResultFragment.sortClick();
            }
        });
        // Last required lookup; a missing actionBarEditLayout throws with the four listeners above
        // already attached.
        View editSearchView = Utils.findRequiredView(view, R.id.actionBarEditLayout, "method 'editSearchClick'");
        this.editSearchView = editSearchView;
        editSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelResultFragment.editSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled right after this check, so only the first call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener cuts the view's link to the captured fragment before the field is
        // cleared.
        if (backView != null) backView.setOnClickListener(null);
        backView = null;
        if (filterView != null) filterView.setOnClickListener(null);
        filterView = null;
        if (mapView != null) mapView.setOnClickListener(null);
        mapView = null;
        if (sortView != null) sortView.setOnClickListener(null);
        sortView = null;
        if (editSearchView != null) editSearchView.setOnClickListener(null);
        editSearchView = null;
    }
}
