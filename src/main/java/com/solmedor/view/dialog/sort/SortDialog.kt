/*
 * Shows a bottom-anchored sort dialog for flight results with eight options (price, departure,
 * arrival and stops, each in two directions) and reports the choice to a SortListener. The static
 * show inflates a new view and dialog on each call and preselects the option that matches
 * sortType. On Done it hands the radio group's checked id to the listener, then dismisses. The
 * close area dismisses without notifying anyone.
 */
package com.solmedor.view.dialog.sort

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
import com.solmedor.data.model.flight.search.FlightResultItem

public class SortDialog {
    private var tag: String = SortDialog::class.java.name

    public companion object {
        /**
         * Builds and shows the dialog in one call and returns nothing, so the listener is the only
         * way a result comes back.
         */
        @JvmStatic
        public fun show(
            context: Context,
            listener: SortListener,
            list: ArrayList<FlightResultItem>,
            sortType: Int,
        ) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.dialog_sort, null)

            val layoutClose: LinearLayout =
                view.findViewById(R.id.layout_close) as LinearLayout
            val buttonDone: Button = view.findViewById(R.id.button_done) as Button
            val radioGroupSort: RadioGroup =
                view.findViewById(R.id.radioGroup_sort) as RadioGroup
            val radioButtonPriceLowest: RadioButton =
                view.findViewById(R.id.radioButton_price_lowest) as RadioButton
            val radioButtonPriceHighest: RadioButton =
                view.findViewById(R.id.radioButton_price_highest) as RadioButton
            val radioButtonDepartureEarliest: RadioButton =
                view.findViewById(R.id.radioButton_departure_earliest) as RadioButton
            val radioButtonDepartureLastest: RadioButton =
                view.findViewById(R.id.radioButton_departure_latest) as RadioButton
            val radioButtonArrivalEarliest: RadioButton =
                view.findViewById(R.id.radioButton_arrival_earliest) as RadioButton
            val radioButtonArrivalLastest: RadioButton =
                view.findViewById(R.id.radioButton_arrival_latest) as RadioButton
            val radioButtonStopLowest: RadioButton =
                view.findViewById(R.id.radioButton_stop_lowest) as RadioButton
            val radioButtonStopHighest: RadioButton =
                view.findViewById(R.id.radioButton_stop_highest) as RadioButton
            // Cancelable, so back press can close the dialog; like the close area, that never
            // calls the listener.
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
            layoutClose.setOnClickListener {
                dialog.dismiss()
            }
            // The listener gets a radio button's view id, not the 1 to 8 code used by sortType;
            // with nothing checked, RadioGroup reports -1.
            buttonDone.setOnClickListener {
                listener.onSortSelected(radioGroupSort.checkedRadioButtonId)
                dialog.dismiss()
            }
            val selectedSort = radioGroupSort.checkedRadioButtonId
            // Codes map in pairs: 1 and 2 are price lowest and highest, 3 and 4 departure earliest
            // and latest, 5 and 6 arrival earliest and latest, 7 and 8 fewest and most stops. For
            // example, sortType 6 checks the latest-arrival radio, and any code outside 1 to 8
            // checks none.
            when (sortType) {
                1 -> {
                    radioButtonPriceLowest.isChecked = true
                }
                2 -> {
                    radioButtonPriceHighest.isChecked = true
                }
                3 -> {
                    radioButtonDepartureEarliest.isChecked = true
                }
                4 -> {
                    radioButtonDepartureLastest.isChecked = true
                }
                5 -> {
                    radioButtonArrivalEarliest.isChecked = true
                }
                6 -> {
                    radioButtonArrivalLastest.isChecked = true
                }
                7 -> {
                    radioButtonStopLowest.isChecked = true
                }
                8 -> {
                    radioButtonStopHighest.isChecked = true
                }
            }
            // Shown only after the listeners and the preselection are in place, so the dialog
            // opens already showing the current sort.
            dialog.show()
        }
    } // end compain object


}
