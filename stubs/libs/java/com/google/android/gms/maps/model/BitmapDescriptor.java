// Plain stand-in for Google Play services maps (com.google.android.gms.maps.model.BitmapDescriptor), called members only;
// the image of a marker (the stand-in map draws nothing, so nothing reads it).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
