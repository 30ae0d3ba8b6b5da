/*
 * Stores and reads only string preferences. putString throws UnsupportedOperationException for any
 * non-String value, and reads are exposed only through the companion extension.
 */
package com.solmedor.data.resource.preferences

import android.content.SharedPreferences

class StringPreferenceStore(
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor,
) {

    fun putString(key: String, value: Any): Any {
        when (value) {
            is String -> editor.putString(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

        editor.apply()

        return value
    }

    private fun getString(key: String, defValue: String): String =
        preferences.getString(key, defValue).toString()

    companion object {
        // Because it is declared inside the class, this extension can call the private getString.
        fun StringPreferenceStore.getStringOrEmpty(key: String) = getString(key, "")
    }

}
