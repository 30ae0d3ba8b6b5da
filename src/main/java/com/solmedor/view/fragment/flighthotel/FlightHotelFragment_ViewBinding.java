/*
 * Binds eight clickable views of the flight-and-hotel search layout to handler methods on
 * FlightHotelFragment and removes them again on unbind(). Every lookup is required, so a layout
 * missing any of the eight ids fails construction. Each view gets its own debouncing listener that
 * calls a single no-argument fragment method. The view is kept in a field so unbind() can detach
 * it; unbind() is legal once, and a second call throws.
 */
package com.solmedor.view.fragment.flighthotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class FlightHotelFragment_ViewBinding implements Unbinder {
    /**
     * Read only by unbind() as a bound marker: non-null between construction and unbind().
     */
    private FlightHotelFragment target;
    private View submitFlightButton;
    private View backView;
    private View travelersView;
    private View datesView;
    private View fromView;
    private View toView;
    private View calenderView;
    private View changeDestinationView;

    public FlightHotelFragment_ViewBinding(final FlightHotelFragment flightHotelFragment, View view) {
        this.target = flightHotelFragment;
        // The description passed here is what appears in the IllegalStateException if
        // button_submit_flight is not under the root view.
        View submitFlightButton = Utils.findRequiredView(view, R.id.button_submit_flight, "method 'btnSubmitFlightClick'");
        this.submitFlightButton = submitFlightButton;
        // The debouncing wrapper ignores taps until its re-enable post runs, so two taps landing
        // before that post reach btnSubmitFlightClick once.
        submitFlightButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.btnSubmitFlightClick();
            }
        });
        // icon_view_back is the same id used for the back icon in several hotel screens; here it
        // forwards to toolbarBackClick.
        View backView = Utils.findRequiredView(view, R.id.icon_view_back, "method 'toolbarBackClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.toolbarBackClick();
            }
        });
        View travelersView = Utils.findRequiredView(view, R.id.view_travelers, "method 'travelersOnClick'");
        this.travelersView = travelersView;
        travelersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.travelersOnClick();
            }
        });
        View datesView = Utils.findRequiredView(view, R.id.view_dates, "method 'datesClick'");
        this.datesView = datesView;
        datesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.datesClick();
            }
        });
        View fromView = Utils.findRequiredView(view, R.id.view_from, "method 'fromClick'");
        this.fromView = fromView;
        fromView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.fromClick();
            }
        });
        View toView = Utils.findRequiredView(view, R.id.view_to, "method 'toClick'");
        this.toView = toView;
        toView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.toClick();
            }
        });
        // The view_calender id forwards to checkInClick, while the separate view_dates forwards to
        // datesClick. Renaming either handler requires changing its call here.
        View calenderView = Utils.findRequiredView(view, R.id.view_calender, "method 'checkInClick'");
        this.calenderView = calenderView;
        calenderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.checkInClick();
            }
        });
        // Last lookup; if it throws, the seven listeners above are already attached with no
        // binding left to detach them.
        View changeDestinationView = Utils.findRequiredView(view, R.id.textViewIcon_changeDestination, "method 'iconChangeDestinationClick'");
        this.changeDestinationView = changeDestinationView;
        changeDestinationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                flightHotelFragment.iconChangeDestinationClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind(), which would otherwise call setOnClickListener on the
        // nulled fields and fail with NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Detaching each listener before dropping the field releases the fragment captured by that
        // listener.
        submitFlightButton.setOnClickListener(null);
        submitFlightButton = null;
        backView.setOnClickListener(null);
        backView = null;
        travelersView.setOnClickListener(null);
        travelersView = null;
        datesView.setOnClickListener(null);
        datesView = null;
        fromView.setOnClickListener(null);
        fromView = null;
        toView.setOnClickListener(null);
        toView = null;
        calenderView.setOnClickListener(null);
        calenderView = null;
        changeDestinationView.setOnClickListener(null);
        changeDestinationView = null;
    }
}
