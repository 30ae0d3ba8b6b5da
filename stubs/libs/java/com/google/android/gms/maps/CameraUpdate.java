// Plain stand-in for Google Play services maps (com.google.android.gms.maps.CameraUpdate), called members only;
// the stand-in map draws nothing, so a camera update carries nothing it would act on.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {}
}
