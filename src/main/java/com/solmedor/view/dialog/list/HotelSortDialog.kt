/*
 * Shows a bottom-anchored dialog with four hotel sort options and reports the chosen one to a
 * HotelSortListener. The static show builds a fresh dialog on each call and preselects the radio
 * that matches the incoming sort code. On Done it passes the radio group's checked id to the
 * listener and then dismisses. Closing dismisses without calling the listener.
 */
package com.solmedor.view.dialog.list

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.solmedor.R

public class HotelSortDialog {
    public companion object {
        @JvmStatic
        public fun show(
            context: Context,
            sortSelected: Int,
            listener: HotelSortListener
        ) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(
                R.layout.dialog_sort_hotel,
                null,
                false
            )
            val layoutClose: LinearLayout = view.findViewById(R.id.layout_close)
            val buttonDone: Button = view.findViewById(R.id.button_done)
            // The group is the only thing read on Done; the individual buttons are used only to
            // preselect.
            val radioGroupDate: RadioGroup = view.findViewById(R.id.radioGroup_sort)
            val radioButtonPriceLowest: RadioButton =
                view.findViewById(R.id.radioButton_price_lowest)
            val radioButtonPriceHighest: RadioButton =
                view.findViewById(R.id.radioButton_price_highest)
            val radioButtonStarsLowest: RadioButton =
                view.findViewById(R.id.radioButton_stars_lowest)
            val radioButtonStarsHighest: RadioButton =
                view.findViewById(R.id.radioButton_stars_highest)

            builder.setCancelable(true)
            builder.setView(view)
            val dialog = builder.create()
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogRectangle: Rect = Rect()
            dialog.window?.decorView?.getWindowVisibleDisplayFrame(dialogRectangle)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = dialog.window?.attributes
            wlp?.gravity = Gravity.BOTTOM
            layoutClose.setOnClickListener { onCloseClick(dialog, it) }
            buttonDone.setOnClickListener {
                onDoneClick(listener, radioGroupDate, dialog,it)
            }
            // Codes 1 to 4 map to price lowest, price highest, stars lowest and stars highest. Any
            // other code, such as 0, leaves nothing preselected.
            when (sortSelected) {
                1 -> {
                    radioButtonPriceLowest.isChecked = true
                }
                2 -> {
                    radioButtonPriceHighest.isChecked = true
                }
                3 -> {
                    radioButtonStarsLowest.isChecked = true
                }
                4 -> {
                    radioButtonStarsHighest.isChecked = true
                }
                else -> {
                }
            }
            dialog.show()
        }

        /**
         * Only dismisses; the listener is not called.
         */
        private fun onCloseClick(dialog: AlertDialog,  it: View) {
            dialog.dismiss()
        }

        /**
         * The listener receives a view id, not the 1 to 4 code that show takes, so callers must
         * map it back. For example, preselecting code 2 and pressing Done unchanged reports
         * R.id.radioButton_price_highest, and a group with nothing checked reports -1.
         */
        private fun onDoneClick(listener: HotelSortListener, radioGroupDate: RadioGroup, dialog: AlertDialog,  it: View) {
            listener.onSortSelected(radioGroupDate.checkedRadioButtonId)
            dialog.dismiss()
        }


    }// end compain object

}
