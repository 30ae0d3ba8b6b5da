package com.solmedor.viewmodel

import android.util.Log

/** Records which search a screen showed (origin, destination, passenger count); only logged here. */
object SearchEventLogger {
    fun log(origin: String, destination: String, paxCount: String, screen: String) {
        Log.i("SearchEvent", "$screen: $origin -> $destination, $paxCount passengers")
    }
}
