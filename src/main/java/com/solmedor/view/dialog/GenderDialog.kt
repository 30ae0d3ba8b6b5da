/*
 * Shows a full-width gender picker anchored to the bottom of the screen and writes the chosen
 * gender string into a passenger form field. The instance keeps the pending choice in a field.
 * show resets that field to the male string and sets it, together with the checked radio, from
 * selectedGender. Clicks on the male and female radios then overwrite it. Done copies the field
 * into the EditText through PassengerAdapter.setTextWithTag with a null tag and dismisses; close
 * only dismisses.
 */
package com.solmedor.view.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.solmedor.R
import com.solmedor.adapter2.PassengerAdapter

class GenderDialog {
    /**
     * The pending choice read by onDoneClick; it holds a localized string, not a code.
     */
    private var gender = ""
    private val tag = GenderDialog::class.java.name
    private fun setGender(gender: String) {
        this.gender = gender
    }

    fun show(context: Context, adapter: PassengerAdapter, editText: EditText, selectedGender: String) {
        gender = context.getString(R.string.male)
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_gender, null, false)
        val layoutClose = view.findViewById<LinearLayout>(R.id.layout_close)
        val buttonDone = view.findViewById<Button>(R.id.button_done)
        val radioButtonMale = view.findViewById<RadioButton>(R.id.radioButton_male)
        val radioButtonFemale = view.findViewById<RadioButton>(R.id.radioButton_female)
        radioButtonMale.setOnClickListener{onMaleClick(this, it)}
        radioButtonFemale.setOnClickListener{onFemaleClick(this, it)}
        builder.setCancelable(true)
        builder.setView(view)
        // If selectedGender matches neither localized string, both radios stay unchecked but
        // gender stays male, so tapping Done without a click writes male.
        if(selectedGender == context.getString(R.string.female)) {
            view.findViewById<RadioGroup>(R.id.radioGroup_gender).check(view.findViewById<RadioButton>(R.id.radioButton_female).id)
            gender = context.getString(R.string.female)
        } else if(selectedGender == context.getString(R.string.male)) {
            view.findViewById<RadioGroup>(R.id.radioGroup_gender).check(view.findViewById<RadioButton>(R.id.radioButton_male).id)
            gender = context.getString(R.string.male)
        }
        val dialog = builder.create()

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val rect = Rect()
        dialog.window?.decorView?.getWindowVisibleDisplayFrame(rect)

        // Full width, content height, a transparent window background and bottom gravity make the
        // layout's own background appear as a panel along the bottom edge.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = dialog.window?.attributes
        if (wlp != null) {
            wlp.gravity = Gravity.BOTTOM
        }

        layoutClose.setOnClickListener{onCloseClick(dialog, it)}
        // Passing this lets the static handler read gender at the moment Done is tapped, not the
        // value it had during setup.
        buttonDone.setOnClickListener{onDoneClick(adapter, editText, this, dialog, it)}

        dialog.show()
    }

    companion object {

        /**
         * The companion handlers are static, so each one takes the dialog instance or AlertDialog
         * it acts on as a parameter.
         */
        private fun onMaleClick(c: GenderDialog, view: View) {
            c.setGender(view.context.getString(R.string.male))
        }

        private fun onFemaleClick(c: GenderDialog, view: View) {
            c.setGender(view.context.getString(R.string.female))
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCloseClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onDoneClick(adapter: PassengerAdapter, editText: EditText, gd: GenderDialog, dialog: AlertDialog, view: View) {
            PassengerAdapter.setTextWithTag(editText, gd.gender, null)
            dialog.dismiss()
        }
    }
}
