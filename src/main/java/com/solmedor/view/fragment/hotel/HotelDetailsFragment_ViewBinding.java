/*
 * Attaches click handlers on HotelDetailsFragment to up to ten views of the hotel details layout,
 * binding only those that exist. Each view is fetched with findViewById and skipped when null, so
 * one class serves layouts that include any subset of these ids. Present views are kept in fields
 * and given a debouncing listener; absent ones leave their field null. unbind(), callable once,
 * checks each field before clearing its listener and then nulls it.
 */
package com.solmedor.view.fragment.hotel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.solmedor.R;

/** @noinspection ALL*/
public final class HotelDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); it is the only state unbind() uses to reject a second call.
     */
    private HotelDetailsFragment target;
    private View showMoreView;
    private View showMoreAView;
    private View showMoreHDView;
    private View showMoreUView;
    private View mapView;
    private View hotelDetailMapView;
    private View mapLayout;
    private View nearbyShowMoreView;
    private View reviewsView;
    private View reviewsStarListIconView;

    public HotelDetailsFragment_ViewBinding(final HotelDetailsFragment hotelDetailsFragment, View view) {
        this.target = hotelDetailsFragment;
        // These views are optional: bind them only when present in the layout
        View showMoreView = view.findViewById(R.id.button_hotelMoreInformation);
        // A missing view is not an error here: the field stays null and that handler can never
        // fire. For example, a layout without button_hotelMoreInformation leaves showMoreView null
        // and showMoreOnClick unreachable from this binding.
        if (showMoreView != null) {
            this.showMoreView = showMoreView;
            showMoreView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.showMoreOnClick();
                }
            });
        }
        View showMoreAView = view.findViewById(R.id.layout_show_more);
        if (showMoreAView != null) {
            this.showMoreAView = showMoreAView;
            showMoreAView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.showMoreAOnClick();
                }
            });
        }
        // The button_wasHelpful view forwards to showMoreHDOnClick; look up the mapping here
        // rather than inferring it from either name.
        View showMoreHDView = view.findViewById(R.id.button_wasHelpful);
        if (showMoreHDView != null) {
            this.showMoreHDView = showMoreHDView;
            showMoreHDView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.showMoreHDOnClick();
                }
            });
        }
        View showMoreUView = view.findViewById(R.id.btn_roomsRateShowMore);
        if (showMoreUView != null) {
            this.showMoreUView = showMoreUView;
            showMoreUView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.showMoreUOnClick();
                }
            });
        }
        // Three separate views lead to three separate map handlers: image_hotelDetailImage to
        // mapOnClick, hotelDetailMap to mapOnClick11 and layout_map to mapOnClick22.
        View mapView = view.findViewById(R.id.image_hotelDetailImage);
        if (mapView != null) {
            this.mapView = mapView;
            mapView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.mapOnClick();
                }
            });
        }
        View hotelDetailMapView = view.findViewById(R.id.hotelDetailMap);
        if (hotelDetailMapView != null) {
            this.hotelDetailMapView = hotelDetailMapView;
            hotelDetailMapView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.mapOnClick11();
                }
            });
        }
        View mapLayout = view.findViewById(R.id.layout_map);
        if (mapLayout != null) {
            this.mapLayout = mapLayout;
            mapLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.mapOnClick22();
                }
            });
        }
        View nearbyShowMoreView = view.findViewById(R.id.textView_na_show_more);
        if (nearbyShowMoreView != null) {
            this.nearbyShowMoreView = nearbyShowMoreView;
            nearbyShowMoreView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.nearbyAttractiOnClick();
                }
            });
        }
        View reviewsView = view.findViewById(R.id.reviews);
        if (reviewsView != null) {
            this.reviewsView = reviewsView;
            reviewsView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.reviewsOnClick();
                }
            });
        }
        // The reviews view and reviews_list_star_icon are bound independently, so a layout may
        // have either, both or neither, each with its own handler.
        View reviewsStarListIconView = view.findViewById(R.id.reviews_list_star_icon);
        if (reviewsStarListIconView != null) {
            this.reviewsStarListIconView = reviewsStarListIconView;
            reviewsStarListIconView.setOnClickListener(new DebouncingOnClickListener() {
                @Override

                public final void doClick(View p0) {
                    hotelDetailsFragment.reviewsStarListIconOnClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Throws on a second call, so the field checks below never run against already-cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // The null check mirrors the constructor: a view absent at bind time has no field value,
        // and calling setOnClickListener on it would throw NullPointerException. For example, with
        // layout_map missing, mapLayout is null, so its check skips the call and only re-assigns
        // null.
        if (showMoreView != null) showMoreView.setOnClickListener(null);
        showMoreView = null;
        if (showMoreAView != null) showMoreAView.setOnClickListener(null);
        showMoreAView = null;
        if (showMoreHDView != null) showMoreHDView.setOnClickListener(null);
        showMoreHDView = null;
        if (showMoreUView != null) showMoreUView.setOnClickListener(null);
        showMoreUView = null;
        if (mapView != null) mapView.setOnClickListener(null);
        mapView = null;
        if (hotelDetailMapView != null) hotelDetailMapView.setOnClickListener(null);
        hotelDetailMapView = null;
        if (mapLayout != null) mapLayout.setOnClickListener(null);
        mapLayout = null;
        if (nearbyShowMoreView != null) nearbyShowMoreView.setOnClickListener(null);
        nearbyShowMoreView = null;
        if (reviewsView != null) reviewsView.setOnClickListener(null);
        reviewsView = null;
        if (reviewsStarListIconView != null) reviewsStarListIconView.setOnClickListener(null);
        reviewsStarListIconView = null;
    }
}
