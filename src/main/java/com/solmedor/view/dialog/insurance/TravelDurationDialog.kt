/*
 * Shows a bottom sheet for picking one travel duration out of nine options and writes the choice
 * straight into the shared AppState.insuranceItems list. Constructing the object inflates the
 * view, preselects the radio that matches the first enabled item, wires the listeners and shows
 * the sheet at once. Each radio tap clears all radios and all item flags, then enables only the
 * item at that option's index, so the list order must match the radio order. Done and the close
 * area only dismiss the sheet, so nothing is committed or reverted when it closes.
 */
package com.solmedor.view.dialog.insurance

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import com.solmedor.R
import com.solmedor.util.AppState
import com.google.android.material.bottomsheet.BottomSheetDialog

@SuppressLint("InflateParams")
class TravelDurationDialog(private val context: Context) : View.OnClickListener{

    private val view: View = LayoutInflater.from(context)
        .inflate(R.layout.dialog_insurance_travel_duration, null, false)

    /**
     * Public for callers, and already showing by the time the constructor returns.
     */
    @JvmField
    val dialog = BottomSheetDialog(context, R.style.SheetDialog)

    private val doneButton: Button = view.findViewById(R.id.button_done)

    private val closeLayout: LinearLayout = view.findViewById(R.id.layout_close)

    private val sevenDaysRadio: RadioButton = view.findViewById(R.id.radioButton_seven_days)
    private val fifteenDaysRadio: RadioButton = view.findViewById(R.id.radioButton_fifteen_days)
    private val twentyThreeDaysRadio: RadioButton =
        view.findViewById(R.id.radioButton_twentyThree_days)
    private val thirtyOneDaysRadio: RadioButton =
        view.findViewById(R.id.radioButton_thirtyOne_days)
    private val fortyFiveDaysRadio: RadioButton =
        view.findViewById(R.id.radioButton_fortyFive_days)
    private val twoMonthsRadio: RadioButton = view.findViewById(R.id.radioButton_Two_months)
    private val threeMonthsRadio: RadioButton = view.findViewById(R.id.radioButton_Three_months)
    private val sixMonthsRadio: RadioButton = view.findViewById(R.id.radioButton_six_months)
    private val oneYearRadio: RadioButton = view.findViewById(R.id.radioButton_oneYear)


    init {

        doneButton.setOnClickListener { onCloseClick(this, it) }

        closeLayout.setOnClickListener { onLayoutClick(this, it) }

        // indexOfFirst returns -1 when no item is enabled, which matches no branch and leaves
        // every radio unchecked. If several items are enabled, only the lowest index is shown:
        // with items 2 and 5 enabled, the twenty-three-days radio is checked.
        when (AppState.insuranceItems.indexOfFirst { it.enabled }) {
            0 -> sevenDaysRadio.isChecked = true
            1 -> fifteenDaysRadio.isChecked = true
            2 -> twentyThreeDaysRadio.isChecked = true
            3 -> thirtyOneDaysRadio.isChecked = true
            4 -> fortyFiveDaysRadio.isChecked = true
            5 -> twoMonthsRadio.isChecked = true
            6 -> threeMonthsRadio.isChecked = true
            7 -> sixMonthsRadio.isChecked = true
            8 -> oneYearRadio.isChecked = true
        }

        // All nine radios share this object's onClick, which is why the cast to RadioButton at its
        // end holds.
        sevenDaysRadio.setOnClickListener(this)
        fifteenDaysRadio.setOnClickListener(this)
        twentyThreeDaysRadio.setOnClickListener(this)
        thirtyOneDaysRadio.setOnClickListener(this)
        fortyFiveDaysRadio.setOnClickListener(this)
        twoMonthsRadio.setOnClickListener(this)
        threeMonthsRadio.setOnClickListener(this)
        sixMonthsRadio.setOnClickListener(this)
        oneYearRadio.setOnClickListener(this)


        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.show()

    }

    /**
     * Makes the tapped option the single selection, both on screen and in AppState, by clearing
     * everything and then setting one radio and one item.
     */
    override fun onClick(view: View?) {

        // Each radio is cleared by hand, so exclusivity does not depend on a RadioGroup.
        sevenDaysRadio.isChecked = false
        fifteenDaysRadio.isChecked = false
        twentyThreeDaysRadio.isChecked = false
        thirtyOneDaysRadio.isChecked = false
        fortyFiveDaysRadio.isChecked = false
        twoMonthsRadio.isChecked = false
        threeMonthsRadio.isChecked = false
        sixMonthsRadio.isChecked = false
        oneYearRadio.isChecked = false

        // Every item is reset first, so at most one stays enabled after this call.
        AppState.insuranceItems.forEach {
            it.enabled = false
        }

        when (view?.id) {
            // Every item was just disabled, so this toggle always leaves the seven-days item
            // enabled, the same as the other branches.
            R.id.radioButton_seven_days -> {
                // Ids map to fixed list positions 0 through 8, so the list must hold at least nine
                // items or these index lookups throw IndexOutOfBoundsException.
                val item = AppState.insuranceItems[0]
                item.enabled = !item.enabled
                AppState.insuranceItems[0] = item
            }

            R.id.radioButton_fifteen_days -> {
                val item = AppState.insuranceItems[1]
                item.enabled = true
                AppState.insuranceItems[1] = item
            }

            R.id.radioButton_twentyThree_days -> {
                val item = AppState.insuranceItems[2]
                item.enabled = true
                AppState.insuranceItems[2] = item
            }

            R.id.radioButton_thirtyOne_days -> {
                val item = AppState.insuranceItems[3]
                item.enabled = true
                AppState.insuranceItems[3] = item
            }

            R.id.radioButton_fortyFive_days -> {
                val item = AppState.insuranceItems[4]
                item.enabled = true
                AppState.insuranceItems[4] = item
            }

            R.id.radioButton_Two_months -> {
                val item = AppState.insuranceItems[5]
                item.enabled = true
                AppState.insuranceItems[5] = item
            }

            R.id.radioButton_Three_months -> {
                val item = AppState.insuranceItems[6]
                item.enabled = true
                AppState.insuranceItems[6] = item
            }

            R.id.radioButton_six_months -> {
                val item = AppState.insuranceItems[7]
                item.enabled = true
                AppState.insuranceItems[7] = item
            }

            R.id.radioButton_oneYear -> {
                val item = AppState.insuranceItems[8]
                item.enabled = true
                AppState.insuranceItems[8] = item
            }
        }

        (view as RadioButton).isChecked = true

    }

    /**
     * Both helpers only dismiss, because the choice was already written to AppState on each tap
     * and closing keeps it.
     */
    companion object {
        private fun onCloseClick(travelDialog: TravelDurationDialog, it: View) {
            travelDialog.dialog.dismiss()
        }

        private fun onLayoutClick(travelDialog: TravelDurationDialog, it: View) {
            travelDialog.dialog.dismiss()
        }
    }


}
