/*
 * Binds the add-room and submit views of the room picker to RoomFragment handlers and detaches
 * them in unbind(), which may run once.
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** @noinspection ALL*/
public final class RoomFragment_ViewBinding implements Unbinder {
    private RoomFragment target;
    private View addRoomView;
    private View submitView;

    public RoomFragment_ViewBinding(final RoomFragment roomFragment, View view) {
        this.target = roomFragment;
        // Both lookups use numeric-literal ids instead of R.id fields; this add-room literal
        // matches the one in FlightHotelRoomFragment's binding.
        View addRoomView = Utils.findRequiredView(view, 2131362625, "method 'addRoomOnClick'");
        this.addRoomView = addRoomView;
        addRoomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                roomFragment.addRoomOnClick();
            }
        });
        // If this second lookup throws, the add-room listener above is already attached.
        View submitView = Utils.findRequiredView(view, 2131362054, "method 'submitOnClick'");
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                roomFragment.submitOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target acts as the bound flag; a repeat call throws before any field is read.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Detaching clears the listener's captured fragment reference; the field is then nulled.
        if (addRoomView != null) addRoomView.setOnClickListener(null);
        addRoomView = null;
        if (submitView != null) submitView.setOnClickListener(null);
        submitView = null;
    }
}
