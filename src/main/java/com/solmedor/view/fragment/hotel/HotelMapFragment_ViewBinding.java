/*
 * Binds the map screen's back icon to HotelMapFragment.backOnClick through a debouncing listener
 * and removes that listener in unbind(), which throws if called a second time.
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class HotelMapFragment_ViewBinding implements Unbinder {
    private HotelMapFragment target;
    private View backView;

    public HotelMapFragment_ViewBinding(final HotelMapFragment hotelMapFragment, View view) {
        this.target = hotelMapFragment;
        // Throws IllegalStateException naming backOnClick if icon_view_back is missing under the
        // root.
        View backView = Utils.findRequiredView(view, R.id.icon_view_back, "method 'backOnClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelMapFragment.backOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Detaching the listener releases the fragment it captured; the field is nulled
        // afterwards.
        if (backView != null) backView.setOnClickListener(null);
        backView = null;
    }
}
