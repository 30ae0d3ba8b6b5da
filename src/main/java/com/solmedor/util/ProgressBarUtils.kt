/*
 * Replaces a progress bar's drawable with the given drawable resource and sets its progress from a
 * Double.
 */
package com.solmedor.util

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ProgressBar

object ProgressBarUtils {

    fun tintProgressBar(progressBar: ProgressBar, context: Context, drawable: Int,intProgress : Double) {
        val bar: Drawable = progressBar.progressDrawable.mutate()
        bar.setColorFilter(
            Color.RED,
            PorterDuff.Mode.SRC_IN
        )
        progressBar.progressDrawable = bar
        progressBar.progressDrawable = context.resources.getDrawable(drawable)
        // toInt drops the fraction, so 72.9 shows as 72.
        progressBar.progress = intProgress.toInt()
    }
}
