/*
 * Moves focus to the second code field; CustomVerification posts it after the first field changes.
 */
package com.solmedor.view.customview

import android.view.View
import kotlinx.android.synthetic.main.custom_verification.view.*

internal class FocusSecondFieldRunnable(private val rootView: View): Runnable {
    override fun run() {
        rootView.editText_secound.requestFocus()
    }
}
