/*
 * Switches the given context's resources to a language code, lowercased first, so later resource
 * lookups through that context use it; for example "EN" becomes the locale "en".
 */
package com.solmedor.util

import android.content.Context
import android.content.res.Resources
import java.util.Locale

object LocaleUtils {
    fun changeLocale(context: Context, newLocale: String) {
        val resources: Resources = context.resources
        val metrics = resources.displayMetrics
        val configuration = resources.configuration
        configuration.setLocale(Locale(newLocale.lowercase(Locale.getDefault())))
        resources.updateConfiguration(configuration, metrics)
    }
}
