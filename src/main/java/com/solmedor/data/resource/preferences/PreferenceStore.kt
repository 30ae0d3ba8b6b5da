/*
 * Wraps SharedPreferences with typed writes that apply immediately and reads with fixed defaults.
 * All of the getStringOrEmpty variants read a string with an empty default.
 */
package com.solmedor.data.resource.preferences

import android.content.SharedPreferences

class PreferenceStore(
    val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor
) {

    /**
     * Chooses the editor setter from the runtime type. Any other type, or null, throws
     * UnsupportedOperationException before apply, and the value is returned unchanged.
     */
    fun <T> put(key: String, value: T): T {
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

        // apply writes to disk asynchronously and reports no failure.
        editor.apply()

        return value
    }

    fun getString(key: String, defValue: String): String =
        preferences.getString(key, defValue).toString()

    fun getBoolean(key: String) = preferences.getBoolean(key, false)

    fun remove(key: String) = editor.remove(key).apply()

    /** A stored yes/no flag (the passenger form's "helpingOcr"); a missing key reads as false. */
    fun getFlag(key: String): Boolean = preferences.getBoolean(key, false)

    /**
     * Routes through the Boolean branch of put, so it applies immediately like every other write.
     */
    fun setFlag(key: String, value: Boolean) {
        put(key, value)
    }

    companion object {
        fun getStringOrEmpty(preferenceStore: PreferenceStore, key: String) = preferenceStore.getString(key, "")
    }

    /** Preference keys named in code (GenderFragment's saved passengers). */
    object Key {
        const val Passangeres = "Passangeres"
    }
}

fun getStringOrEmpty(preferenceStore: PreferenceStore, key: String) = preferenceStore.getString(key, "")

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level function above,
 * which has the same parameter list.
 */
@JvmName("getStringOrEmptyOf")
fun PreferenceStore.getStringOrEmpty(key: String) = getString(key, "")
