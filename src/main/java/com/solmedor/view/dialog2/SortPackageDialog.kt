/*
 * Shows a sort sheet at the bottom of the screen with four radio options and preselects the one
 * matching the current sort value. On Done it reports the checked option to an
 * OnSortSelectedListener and closes. Close dismisses without calling the listener.
 */
package com.solmedor.view.dialog2

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.solmedor.R

class SortPackageDialog {
    companion object {
        @JvmStatic
        fun showSortDialog(context: Context, sortType: Int, listener: OnSortSelectedListener) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = LayoutInflater.from(context)
            var rootView: View? = null
            var layoutParams: WindowManager.LayoutParams? = null
            rootView = inflater.inflate(R.layout.dialog_sort_package, null, false)
            val layout_close: LinearLayout = rootView.findViewById<LinearLayout>(R.id.layout_close)
            val button_done: Button = rootView.findViewById<Button>(R.id.button_done)
            val radioGroup_sort: RadioGroup = rootView.findViewById<RadioGroup>(R.id.radioGroup_sort)
            val radioButton_price_lowest: RadioButton = rootView.findViewById<RadioButton>(R.id.radioButton_price_lowest)
            val radioButton_price_highest: RadioButton = rootView.findViewById<RadioButton>(R.id.radioButton_price_highest)
            val radioButton_stars_lowest: RadioButton = rootView.findViewById<RadioButton>(R.id.radioButton_stars_lowest)
            val radioButton_stars_highest: RadioButton = rootView.findViewById<RadioButton>(R.id.radioButton_stars_highest)
            builder.setCancelable(true)
            builder.setView(rootView)
            val dialog: AlertDialog = builder.create()
            // Requested before show, because window features must be set before content is
            // installed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val r: Rect = Rect()
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val view: View? = window.getDecorView()
                if (view != null) view.getWindowVisibleDisplayFrame(r)
            }
            // Full width and BOTTOM gravity make the dialog span the lower edge of the screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (window != null) layoutParams = window.getAttributes()
            layoutParams?.gravity = Gravity.BOTTOM
            layout_close.setOnClickListener(View.OnClickListener { v: View ->
                dismissDialog(
                    dialog,
                    v
                )
            })
            // Only a tap on Done triggers the listener, not a change in the radio selection. The
            // setChecked calls below therefore never notify it.
            button_done.setOnClickListener(View.OnClickListener { v: View ->
                applySort(
                    listener,
                    radioGroup_sort,
                    dialog,
                    v
                )
            })
            // 1..4: price lowest, price highest, stars lowest, stars highest
            when (sortType) {
                1 -> radioButton_price_lowest.setChecked(true)
                2 -> radioButton_price_highest.setChecked(true)
                3 -> radioButton_stars_lowest.setChecked(true)
                4 -> radioButton_stars_highest.setChecked(true)
            }
            // Preselection happens before show, so the sheet appears with the current choice
            // already checked.
            dialog.show()
        }

        /**
         * Close only dismisses, and the listener is not called.
         */
        private fun dismissDialog(dialog: AlertDialog, vv: View) {
            dialog.dismiss()
        }

        /**
         * Passes checkedRadioButtonId, which is the view id of the checked button or -1 when none
         * is checked, not the 1..4 value used for preselection. The listener runs before the
         * dismiss.
         */
        private fun applySort(listener: OnSortSelectedListener, radioGroup_sort: RadioGroup, dialog: AlertDialog, vv: View) {
            listener.onSortSelected(radioGroup_sort.checkedRadioButtonId)
            dialog.dismiss()
        }
    }
}
