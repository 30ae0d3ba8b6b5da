// Plain stand-in for Google Play services maps (com.google.android.gms.maps.MapsInitializer), called members only;
// there is nothing to load: initialize answers SUCCESS (0), as the real call does when maps are available.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {}

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
