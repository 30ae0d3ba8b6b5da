package com.solmedor.view.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A message box of the review-and-book screen: the message and one button that closes it.
 */
class ReviewMessageDialog {
    var dialog: AlertDialog? = null

    fun show(activity: Activity, tag: String, message: String, button: String) {
        dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(button) { d, _ -> d.dismiss() }
            .create()
        dialog?.show()
    }
}
