/*
 * Base class for activities. It holds three view models that are assigned from outside through
 * ActivityBinder, and it offers helpers to map locale tags, lock portrait orientation and style
 * the status bar. The status bar is styled from a delayed handler post, and only on API 23 and
 * above.
 */
package com.solmedor.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.solmedor.R
import com.solmedor.viewmodel.ConfigViewModel
import com.solmedor.viewmodel.PreferencesViewModel
import com.solmedor.viewmodel.ValidationHelper
import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * Reading any of these three properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionViewModel: ConfigViewModel
    lateinit var localViewModel: ValidationHelper
    lateinit var appViewModel: PreferencesViewModel


    companion object {
        /** Converts a locale tag to its language code; unknown tags map to Farsi. */
        @JvmStatic
        fun toLanguageCode(localeTag: String): String = when (localeTag) {
            "en-US" -> "en"
            "fa-IR" -> "fa"
            "tr-TR" -> "tr"
            else -> "fa"
        }

        private fun applyStatusBarColor(activity: BaseActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                with(activity.window) {
                    statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimary)
                    this.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                }
            }
        }
    }

    fun lockPortraitOrientation() {
        // Only API 26 (Android 8.0) is skipped, and there the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /** Colours the status bar after 200 ms and lets content extend behind the system bars. */
    fun applyStatusBarColorDelayed() {
        // Handler() uses the calling thread's Looper, so the caller must be on a thread that has
        // one, normally the main thread. The posted lambda keeps the activity referenced until it
        // runs.
        Handler().postDelayed({ applyStatusBarColor(this) }, 200L)
    }
}
