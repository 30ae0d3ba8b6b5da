/*
 * Binds the reset, back and submit views of the hotel filter screen to HotelFilterFragment and
 * detaches them in unbind(). Each lookup is required, and each view keeps a debouncing listener
 * until unbind(), which may be called once.
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class HotelFilterFragment_ViewBinding implements Unbinder {
    private HotelFilterFragment target;
    private View filterResetView;
    private View backView;
    private View submitView;

    public HotelFilterFragment_ViewBinding(final HotelFilterFragment hotelFilterFragment, View view) {
        this.target = hotelFilterFragment;
        // Forwards to clearFitersOnClick exactly as that name stands; this call and the fragment
        // method must match.
        View filterResetView = Utils.findRequiredView(view, R.id.textView_filterReset, "method 'clearFitersOnClick'");
        this.filterResetView = filterResetView;
        filterResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFilterFragment.clearFitersOnClick();
            }
        });
        View backView = Utils.findRequiredView(view, R.id.icon_view_back, "method 'toolbarBackClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFilterFragment.toolbarBackClick();
            }
        });
        // Numeric-literal id shared with the submit lookups in the HotelFragment,
        // FlightHotelRoomFragment and RoomFragment bindings; here it calls submitClick.
        View submitView = Utils.findRequiredView(view, 2131362054, "method 'submitClick'");
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFilterFragment.submitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener ends the view's hold on the captured fragment; the field is nulled
        // after.
        if (filterResetView != null) filterResetView.setOnClickListener(null);
        filterResetView = null;
        if (backView != null) backView.setOnClickListener(null);
        backView = null;
        if (submitView != null) submitView.setOnClickListener(null);
        submitView = null;
    }
}
