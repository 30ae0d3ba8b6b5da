/*
 * Ties five views of the hotel search form (room, calendar, destination, back and submit) to
 * HotelFragment handlers and releases them in unbind(). The constructor requires each view under
 * the root and throws on the first missing id, leaving earlier listeners attached. Each view is
 * held in a field with a debouncing listener until unbind(), which works once per instance.
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class HotelFragment_ViewBinding implements Unbinder {
    private HotelFragment target;
    private View roomView;
    private View calenderView;
    private View whereToView;
    private View backView;
    private View submitView;

    public HotelFragment_ViewBinding(final HotelFragment hotelFragment, View view) {
        this.target = hotelFragment;
        // Each debouncing listener forwards to a no-argument handler, so the clicked view is not
        // passed to the fragment.
        View roomView = Utils.findRequiredView(view, R.id.view_room, "method 'roomOnClick'");
        this.roomView = roomView;
        roomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFragment.roomOnClick();
            }
        });
        // view_calender here calls calenderOnClick; the FlightHotelFragment binding maps the same
        // id to checkInClick.
        View calenderView = Utils.findRequiredView(view, R.id.view_calender, "method 'calenderOnClick'");
        this.calenderView = calenderView;
        calenderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFragment.calenderOnClick();
            }
        });
        View whereToView = Utils.findRequiredView(view, R.id.view_whereto, "method 'wheretoOnClick'");
        this.whereToView = whereToView;
        whereToView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFragment.wheretoOnClick();
            }
        });
        View backView = Utils.findRequiredView(view, R.id.icon_view_back, "method 'toolbarBackClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFragment.toolbarBackClick();
            }
        });
        // The submit view uses a numeric-literal id rather than an R.id field, the same literal as
        // the submit lookups in the HotelFilterFragment and RoomFragment bindings.
        View submitView = Utils.findRequiredView(view, 2131362054, "method 'submitClick'");
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelFragment.submitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Fails fast on a second unbind() before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Clears the listener first so the view stops referencing the fragment it captured, then
        // drops the view.
        if (roomView != null) roomView.setOnClickListener(null);
        roomView = null;
        if (calenderView != null) calenderView.setOnClickListener(null);
        calenderView = null;
        if (whereToView != null) whereToView.setOnClickListener(null);
        whereToView = null;
        if (backView != null) backView.setOnClickListener(null);
        backView = null;
        if (submitView != null) submitView.setOnClickListener(null);
        submitView = null;
    }
}
