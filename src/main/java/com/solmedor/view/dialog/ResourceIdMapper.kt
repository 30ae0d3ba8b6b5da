package com.solmedor.view.dialog

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog

object ResourceIdMapper {
    // Maps a resource id, given as a decimal string, to its paired resource id
    @JvmStatic
    fun mapResourceId(resourceId: String): String {
        // Keys match only the exact decimal text. Any other input, including an empty string,
        // returns an empty string that callers must handle.
        return when (resourceId) {
            "2131821170" -> "2131820567"
            "2131820758" -> "2131820563"
            "2131820741" -> "2131820554"
            else -> ""
        }
    }

    /**
     * Dismisses without calling the listener.
     */
    class CloseClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Reports through onPrimarySelected. The id may be -1 if the group has no checked button.
     */
    class ApplyClickListener(private val listener: SelectionListener, private val group: RadioGroup, private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            listener.onPrimarySelected(group.checkedRadioButtonId)
            dialog.dismiss()
        }
    }
}
