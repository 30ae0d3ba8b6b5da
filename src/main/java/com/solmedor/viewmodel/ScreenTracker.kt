package com.solmedor.viewmodel

import android.util.Log

/**
 * Records which screen was opened for which search, in the log.
 */
object ScreenTracker {
    fun track(origin: String, destination: String, travelers: String, screen: String) {
        Log.d("ScreenTracker", "$screen: $origin - $destination, $travelers")
    }
}
