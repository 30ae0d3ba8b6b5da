/*
 * Moves focus to the fifth code field; CustomVerification posts it after the fourth field changes.
 */
package com.solmedor.view.customview

import android.view.View
import kotlinx.android.synthetic.main.custom_verification.view.*

internal class FocusFifthFieldRunnable(private val rootView: View): Runnable {

    override fun run() {
        rootView.editText_fifth.requestFocus()
    }

}
