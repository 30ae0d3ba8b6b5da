// Plain stand-in for Google Play services maps (com.google.android.gms.maps.model.MarkerOptions), called members only;
// the options of a marker that GoogleMap.addMarker turns into a Marker (icon and z-index only matter for drawing,
// which the stand-in map does not do).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }
}
