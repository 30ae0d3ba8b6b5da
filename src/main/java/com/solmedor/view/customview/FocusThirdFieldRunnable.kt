/*
 * Moves focus to the third code field; CustomVerification posts it after the second field changes.
 */
package com.solmedor.view.customview

import android.view.View
import kotlinx.android.synthetic.main.custom_verification.view.*

internal class FocusThirdFieldRunnable(private val rootView: View): Runnable{
    override fun run() {
        rootView.editText_third.requestFocus()
    }
}
