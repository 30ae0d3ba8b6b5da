/*
 * Pops up a centered dialog with no title that lists hotel services, one ArrayAdapter row per
 * string, with a close control that dismisses it. The flow matches CancellationRuleDialog and
 * differs only in the row layout, item_hotel_service.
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
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.solmedor.R

class HotelServiceDialog {
    private val className: String = HotelServiceDialog::class.java.getName()

    companion object {
        @JvmStatic
        fun showHotelServiceDialog(context: Context, services: List<String>?) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = LayoutInflater.from(context)
            var rootView: View? = null
            var layoutParams: WindowManager.LayoutParams? = null
            rootView = inflater.inflate(R.layout.dialog_hotel_services, null, false)
            builder.setCancelable(true)
            builder.setView(rootView)
            val dialog: AlertDialog = builder.create()
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val r: Rect = Rect()
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val view: View? = window.getDecorView()
                if (view != null) view.getWindowVisibleDisplayFrame(r)
            }
            // WRAP_CONTENT in both directions sizes the window to the inflated layout, and the
            // CENTER gravity set below places it mid-screen.
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (window != null) layoutParams = window.getAttributes()
            layoutParams?.gravity = Gravity.CENTER
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(context, R.layout.item_hotel_service, R.id.textview_hotel_service, services!!)
            // The ListView is found on rootView, which already holds the inflated views, so this
            // lookup works before show.
            rootView
                .findViewById<ListView>(R.id.recyclerView_hotel_services)
                .setAdapter(adapter)
            dialog.show()
            // The close view is searched on the dialog after show. Before that, the dialog's
            // content is not yet installed and the lookup would return null.
            dialog
                .findViewById<LinearLayout>(R.id.layout_close)!!
                .setOnClickListener(View.OnClickListener { v: View ->
                    dismissDialog(
                        dialog,
                        v
                    )
                })
        }

        private fun dismissDialog(dialog: AlertDialog, vv: View) {
            dialog.dismiss()
        }
    }
}
