/*
 * Connects five click targets in the change-flight layout to no-argument handlers on the fragment
 * and later detaches them. The constructor finds each required view under the root, stores it and
 * attaches a debouncing listener that forwards to one handler. unbind() runs once afterwards and
 * clears the target, every listener and every view field.
 */
package com.solmedor.view.fragment.flighthotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class ChangeFlightFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), which checks it to detect a second call.
     */
    private ChangeFlightFragment target;
    private View backView;
    private View expandLayout;
    private View sortView;
    private View filterView;
    private View reserveTourButton;

    public ChangeFlightFragment_ViewBinding(final ChangeFlightFragment changeFlightFragment, View view) {
        this.target = changeFlightFragment;
        // findRequiredView throws IllegalStateException when the id is missing under the root,
        // quoting the description string in the message. Listeners attached before the throw stay
        // on their views, and no binding is returned.
        View backView = Utils.findRequiredView(view, R.id.textViewIcon_back, "method 'backOnClick'");
        this.backView = backView;
        // DebouncingOnClickListener drops a click that arrives before the re-enable post from the
        // previous accepted click has run. That guard is shared by all such listeners, not kept
        // per view.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                changeFlightFragment.backOnClick();
            }
        });
        View expandLayout = Utils.findRequiredView(view, R.id.layout_expand, "method 'totalPriceCloseOnClick'");
        this.expandLayout = expandLayout;
        expandLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                changeFlightFragment.totalPriceCloseOnClick();
            }
        });
        View sortView = Utils.findRequiredView(view, R.id.view_changeFlight_sort, "method 'sortOnClick'");
        this.sortView = sortView;
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                changeFlightFragment.sortOnClick();
            }
        });
        View filterView = Utils.findRequiredView(view, R.id.view_filter, "method 'filterOnClick'");
        this.filterView = filterView;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                changeFlightFragment.filterOnClick();
            }
        });
        // The reserve-tour button forwards to filterOnClickReserveTour, a different handler from
        // the filter view's filterOnClick.
        View reserveTourButton = Utils.findRequiredView(view, R.id.button_reserveTour, "method 'filterOnClickReserveTour'");
        this.reserveTourButton = reserveTourButton;
        reserveTourButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                changeFlightFragment.filterOnClickReserveTour();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Clearing the listener matters because each anonymous listener captures the fragment
        // parameter, so the view would otherwise keep the fragment reachable.
        backView.setOnClickListener(null);
        backView = null;
        expandLayout.setOnClickListener(null);
        expandLayout = null;
        sortView.setOnClickListener(null);
        sortView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        reserveTourButton.setOnClickListener(null);
        reserveTourButton = null;
    }
}
