/*
 * Hooks five views of the flight-and-hotel room and cabin picker to FlightHotelRoomFragment
 * handlers, with a single teardown in unbind(). Each required view is found, stored and given a
 * debouncing listener. unbind() then removes those listeners in the same order and nulls the
 * fields, once per instance.
 */
package com.solmedor.view.fragment.flighthotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class FlightHotelRoomFragment_ViewBinding implements Unbinder {
    private FlightHotelRoomFragment target;
    private View addRoomView;
    private View economyView;
    private View businessClassView;
    private View firstClassView;
    private View submitView;

    public FlightHotelRoomFragment_ViewBinding(final FlightHotelRoomFragment flightHotelRoomFragment, View view) {
        this.target = flightHotelRoomFragment;
        // The id here is a numeric literal, not an R.id field; the same literal is used for the
        // add-room view in RoomFragment_ViewBinding.
        View addRoomView = Utils.findRequiredView(view, 2131362625, "method 'addRoomOnClick'");
        this.addRoomView = addRoomView;
        addRoomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelRoomFragment.addRoomOnClick();
            }
        });
        // The economy, business and first-class layouts each forward to a separate handler, and
        // this class keeps no state about which one was tapped.
        View economyView = Utils.findRequiredView(view, R.id.layout_economy, "method 'economyOnClick'");
        this.economyView = economyView;
        economyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelRoomFragment.economyOnClick();
            }
        });
        View businessClassView = Utils.findRequiredView(view, R.id.layout_businessclass, "method 'businessClassOnClick'");
        this.businessClassView = businessClassView;
        businessClassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelRoomFragment.businessClassOnClick();
            }
        });
        View firstClassView = Utils.findRequiredView(view, R.id.layout_firstclass, "method 'firstClassOnClick'");
        this.firstClassView = firstClassView;
        firstClassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelRoomFragment.firstClassOnClick();
            }
        });
        // Another numeric-literal id; the same number is bound to the submit handler in the
        // HotelFilterFragment, HotelFragment and RoomFragment bindings.
        View submitView = Utils.findRequiredView(view, 2131362054, "method 'submitOnClick'");
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelRoomFragment.submitOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the first unbind() passes; target is nulled next, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener drops the view's path to the captured fragment before the field
        // itself is cleared.
        addRoomView.setOnClickListener(null);
        addRoomView = null;
        economyView.setOnClickListener(null);
        economyView = null;
        businessClassView.setOnClickListener(null);
        businessClassView = null;
        firstClassView.setOnClickListener(null);
        firstClassView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
