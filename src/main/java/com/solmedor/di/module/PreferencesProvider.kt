/*
 * Opens the app's key-value preference storage, either as plain private SharedPreferences or as
 * EncryptedSharedPreferences, and wraps it with its editor in a store object. Neither method is a
 * Dagger provider, so callers invoke them on the module instance bound in the component.
 */
package com.solmedor.di.module

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.solmedor.config.SolmedorApplication
import com.solmedor.data.resource.preferences.PreferenceStore
import com.solmedor.data.resource.preferences.StringPreferenceStore
import dagger.Module
import javax.inject.Inject

@Module
class PreferencesProvider @Inject constructor(private val application: SolmedorApplication) {
    fun createPreferences(): PreferenceStore {
        val sharedPref = application.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A fresh editor is created on each call and handed to the store together with the
        // preferences it edits.
        val editor = sharedPref.edit()
        return PreferenceStore(sharedPref, editor)
    }

    fun createEncryptedPreferences(): StringPreferenceStore {
        val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
        // Returns the alias of an AES-256-GCM master key in the Android Keystore, creating the key
        // on first use and reusing it afterwards.
        val masterKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)
        // Key names use deterministic AES-256-SIV, so the same name always maps to the same stored
        // entry, while values use AES-256-GCM.
        val pref = EncryptedSharedPreferences
                .create(
                        SHARED_PREFERENCES_NAME,
                        masterKeyAlias,
                        application,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
        val editor = pref.edit()
        return StringPreferenceStore(pref, editor)
    }

    /**
     * Initialized in the constructor, so it is set before either method runs; both stores open the
     * file under this same name.
     */
    private val SHARED_PREFERENCES_NAME = "eli-prefrence"
}
