/*
 * Moves focus to the fourth code field; CustomVerification posts it after the third field changes.
 */
package com.solmedor.view.customview

import android.view.View
import kotlinx.android.synthetic.main.custom_verification.view.*

internal class FocusForthFieldRunnable(private val rootView: View): Runnable {
    override fun run() {
        rootView.editText_forth.requestFocus()
    }

}
