/*
 * Builds and shows a branch-choice dialog, putting the given titles on up to three radio buttons
 * and hiding any button without a title. The apply and close buttons get small listener objects
 * that hold the dialog. Apply passes the group's checked radio id to the SelectionListener and
 * then dismisses; close only dismisses.
 */
package com.solmedor.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.solmedor.R

class DialogListeners {
    /**
     * The branch dialog: one radio button for each active branch title, in order (at most three);
     * select reports the checked id through onSecondarySelected.
     */
    fun showDialog(context: Context, listener: SelectionListener, titles: ArrayList<String?>) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_branch, null, false)
        val buttons = listOf(R.id.radioButton_branch1, R.id.radioButton_tr, R.id.radioButton_branch3)
        for (i in buttons.indices) {
            val button = view.findViewById<RadioButton>(buttons[i])
            // With two titles, buttons 0 and 1 take titles[0] and titles[1] and button 2 is
            // hidden. Titles past the third are ignored.
            if (i < titles.size) button.text = titles[i] else button.visibility = View.GONE
        }
        val group = view.findViewById<RadioGroup>(R.id.radioGroup_branch)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        // No radio is checked beforehand, so apply can report -1 if the user picks nothing.
        view.findViewById<View>(R.id.button_apply).setOnClickListener(SelectClickListener(listener, group, dialog))
        view.findViewById<View>(R.id.button_close).setOnClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    class SelectClickListener(private val listener: SelectionListener, private val group: RadioGroup, private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The id is passed on as it is, including -1 when nothing is checked, and only then is
            // the dialog dismissed.
            listener.onSecondarySelected(group.checkedRadioButtonId)
            dialog.dismiss()
        }
    }
}
