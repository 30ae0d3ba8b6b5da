/*
 * Shows a full-width, bottom-anchored dialog that lists countries in a vertical RecyclerView and
 * returns the shown AlertDialog. The instance stores the dialog in a public field so that the
 * close handler, and the CountryCodeAdapter that receives this instance, can reach it after show
 * returns. Calling show again replaces the field, and close dismisses whatever dialog the field
 * holds when it is tapped.
 */
package com.solmedor.view.dialog.country

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter2.CountryCodeAdapter
import com.solmedor.data.model.reviewbook.Country
import com.solmedor.view.fragment.common.ReviewAndBookFragment

class CountryCodeDialog(val fragment: ReviewAndBookFragment, private val context: Context) {
    private val tag = CountryCodeDialog::class.java.name
    var dialog: AlertDialog? = null

    fun show(countries: ArrayList<Country>): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.dialog_country_code, null, false)
        val layoutClose = view.findViewById<LinearLayout>(R.id.layout_close)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        // Cancelable, so the back key or a tap outside closes the dialog without running
        // onCloseClick.
        builder.setCancelable(true)
        builder.setView(view)
        this.dialog = builder.create()

        val rect = Rect()
        this.dialog?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        this.dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        this.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = this.dialog?.window?.attributes
        if (wlp != null) {
            wlp.gravity = Gravity.BOTTOM
        }

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets this instance, not the AlertDialog, so it reads the dialog field when
        // it needs it.
        recyclerView.adapter = CountryCodeAdapter(this, countries)
        layoutClose.setOnClickListener{onCloseClick(this, it)}

        this.dialog?.show()
        // The field was assigned by create just above, so the non-null assertion holds.
        return this.dialog!!

    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        private fun onCloseClick(d: CountryCodeDialog, view: View) {
            d.dialog?.dismiss()
        }
    }
}
