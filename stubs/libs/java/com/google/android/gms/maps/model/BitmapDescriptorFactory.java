// Plain stand-in for Google Play services maps (com.google.android.gms.maps.model.BitmapDescriptorFactory),
// called members only.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
