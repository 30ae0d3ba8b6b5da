package com.solmedor.view.dialog

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog

class DialogListeners {
    /**
     * Dismisses only and reports nothing to any listener.
     */
    class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Reports through onSecondarySelected, the counterpart to ResourceIdMapper.ApplyClickListener.
     * The id is read before dismiss.
     */
    class SelectClickListener(private val listener: SelectionListener, private val group: RadioGroup, private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            listener.onSecondarySelected(group.checkedRadioButtonId)
            dialog.dismiss()
        }
    }
}
