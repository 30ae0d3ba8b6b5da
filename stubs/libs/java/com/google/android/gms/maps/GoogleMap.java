// Plain stand-in for Google Play services maps (com.google.android.gms.maps.GoogleMap), called members only;
// no rendering: the map keeps the markers added to it (getMarkers, for tests) and passes a tap on a marker
// (clickMarker, for tests) to the marker click listener. Callbacks are posted to the main thread.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnMarkerClickListener markerClickListener;
    /** The (empty) view that shows this map: a MapView or the view of a SupportMapFragment. */
    View host;

    GoogleMap() {}

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    /** Nothing is drawn, so the camera has nothing to move. */
    public void moveCamera(CameraUpdate update) {}

    public void animateCamera(CameraUpdate update) {}

    public void setMinZoomPreference(float minZoomPreference) {}

    public void setMaxZoomPreference(float maxZoomPreference) {}

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** There are no tiles to load: the map counts as loaded at once. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        main.post(callback::onMapLoaded);
    }

    /** A picture of the map's view as it is drawn (an empty view here). */
    public void snapshot(SnapshotReadyCallback callback) {
        main.post(() -> {
            int w = host == null ? 1 : Math.max(1, host.getWidth());
            int h = host == null ? 1 : Math.max(1, host.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (host != null) host.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    /** Stand-in only (for tests): the markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Stand-in only (for tests): what a tap on the marker does; without a listener, or when it
     *  returns false, the map shows the marker's info window, as the real map does. */
    public boolean clickMarker(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
        return consumed;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
