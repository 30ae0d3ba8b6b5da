// Plain stand-in for Google Play services maps (com.google.android.gms.maps.model.Marker), called members only;
// a marker on the stand-in GoogleMap: remove() takes it off the map, and one info window shows at a time.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mapMarkers;
    private final LatLng position;
    private final String title;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker, which passes the map's list of markers. */
    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    /** Nothing hides a marker here (setVisible is never called). */
    public boolean isVisible() { return true; }

    public void showInfoWindow() {
        for (Marker m : mapMarkers) m.infoWindowShown = false;
        infoWindowShown = mapMarkers.contains(this);
    }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void remove() {
        mapMarkers.remove(this);
        infoWindowShown = false;
    }
}
