/*
 * Moves focus to the sixth code field; CustomVerification posts it after the fifth field changes.
 */
package com.solmedor.view.customview

import android.view.View
import kotlinx.android.synthetic.main.custom_verification.view.*

internal class FocusSixthFieldRunnable(private val rootView: View): Runnable {

    override fun run() {
        rootView.editText_sixth.requestFocus()
    }

}
