/*
 * Two click listeners that each dismiss the AlertDialog they were constructed with; both behave
 * identically.
 */
package com.solmedor.view.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissListeners {
    class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss()
        }

    }

    class CloseClickListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }
}
