/*
 * Wires the nearby-places, public-transportation and back views of the nearby-attraction screen to
 * HotelDetailsNearbyAttractionFragment handlers and clears them in unbind(). All three are
 * required lookups that throw if missing; each gets a debouncing listener and is stored for
 * teardown. unbind() may run once.
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmedor.R;

/** @noinspection ALL*/
public final class HotelDetailsNearbyAttractionFragment_ViewBinding implements Unbinder {
    private HotelDetailsNearbyAttractionFragment target;
    private View nearPlacesView;
    private View publicTransportationView;
    private View backView;

    public HotelDetailsNearbyAttractionFragment_ViewBinding(final HotelDetailsNearbyAttractionFragment hotelDetailsNearbyAttractionFragment, View view) {
        this.target = hotelDetailsNearbyAttractionFragment;
        // The view_near_places view forwards to landMarksOnClick, not to a handler named after the
        // id.
        View nearPlacesView = Utils.findRequiredView(view, R.id.view_near_places, "method 'landMarksOnClick'");
        this.nearPlacesView = nearPlacesView;
        nearPlacesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelDetailsNearbyAttractionFragment.landMarksOnClick();
            }
        });
        View publicTransportationView = Utils.findRequiredView(view, R.id.view_public_transportation, "method 'transportationOnClick'");
        this.publicTransportationView = publicTransportationView;
        publicTransportationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelDetailsNearbyAttractionFragment.transportationOnClick();
            }
        });
        // A missing icon_view_back throws after the two listeners above are already attached.
        View backView = Utils.findRequiredView(view, R.id.icon_view_back, "method 'backOnClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public final void doClick(View p0) {
                hotelDetailsNearbyAttractionFragment.backOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Rejects a repeat unbind() by testing target, which is nulled straight after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Each listener is removed before the view field is nulled, releasing the fragment that
        // the listener captured.
        if (nearPlacesView != null) nearPlacesView.setOnClickListener(null);
        nearPlacesView = null;
        if (publicTransportationView != null) publicTransportationView.setOnClickListener(null);
        publicTransportationView = null;
        if (backView != null) backView.setOnClickListener(null);
        backView = null;
    }
}
