/*
 * A progress bar that fakes progress by ticking itself on a Handler. start advances one step at a
 * growing interval until finish is called, and finish runs the remaining steps to 100 without
 * waiting, then hides the bar and resets. Both share progress, delayMillis and progressRunnable,
 * which holds the latest step posted by either, so it can be cancelled.
 */
package com.solmedor.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ProgressBar
import com.solmedor.R

class CustomProgressBar(context: Context, attrs: AttributeSet) : ProgressBar(context, attrs) {
    /**
     * A counter of its own, reset to 0 once finish completes.
     */
    private var progress = 0
    private var handler = Handler()
    private var delayMillis: Long = 10
    private var progressRunnable: Runnable? = null
    private var fadeInAnimation: AlphaAnimation
    private var fadeOutAnimation: AlphaAnimation

    init {
        visibility = View.INVISIBLE
        val drawable: Drawable = progressDrawable.mutate()
        progressDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        setProgressDrawable(drawable)
        // This resource replaces the drawable set just above as the one drawn.
        setProgressDrawable(resources.getDrawable(R.drawable.background_progressbar_flight_result))
        fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 1000 // Fade duration in milliseconds
            repeatCount = 0
        }
        fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            duration =
                1000 // Fade duration in milliseconds
            repeatCount = 0
        }
    }

    fun start() {
        visibility = View.VISIBLE
        // Each tick re-enters start, which posts a fresh runnable, so progressRunnable is the
        // pending one. The delay grows by 10 ms per step below 50 and by 50 ms from 50 on. The
        // first tick waits 10 ms, the wait after progress 49 is 500 ms and after 51 it is 600 ms.
        progressRunnable = Runnable {
            if (++progress >= 50) {
                delayMillis += 50
            } else {
                delayMillis += 10
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setProgress(progress, true)
            } else {
                setProgress(progress)
            }

            // This method works in a loop with steps of delayMillis
            start()
        }
        handler.postDelayed(progressRunnable!!, delayMillis)
    }

    fun finish() {
        // Cancels the pending start tick so only the finish chain advances.
        progressRunnable?.let { handler.removeCallbacks(it) }

        progressRunnable = Runnable {
            // Steps progress by one per runnable, posted again through finish, until it reaches
            // 100; from 60 that is 40 more steps.
            if (++progress >= 100) {
                setProgress(progress)
                // After 200 ms the bar fades out, turns invisible and resets its counters, so a
                // later start begins from 0 at 10 ms.
                Handler().postDelayed(Runnable {
                    startAnimation(fadeOutAnimation)
                    visibility = View.INVISIBLE
                    progressRunnable?.let { handler.removeCallbacks(it) }
                    progress = 0
                    delayMillis = 10
                }, 200)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setProgress(progress, true)
                } else {
                    setProgress(progress)
                }
                finish()
            }
        }
        // A negative delay, which Handler treats as none, so the finishing steps run back to back.
        this.delayMillis = Long.MIN_VALUE
        handler.postDelayed(progressRunnable!!, delayMillis)
    }

    override fun onDetachedFromWindow() {
        // Stops the pending tick once the view leaves the window.
        progressRunnable?.let { handler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }
}
