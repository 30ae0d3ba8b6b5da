/*
 * Shows a centered dialog with no title that lists cancellation rules as text rows, plus a close
 * control. It inflates the same dialog_hotel_services layout that HotelServiceDialog uses and
 * binds the strings through an ArrayAdapter. It then shows the dialog and only afterwards wires
 * the close button.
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

class CancellationRuleDialog {
    private val className: String = CancellationRuleDialog::class.java.getName()

    companion object {
        @JvmStatic
        fun showCancellationRuleDialog(context: Context, cancellationRules: List<String>?) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = LayoutInflater.from(context)
            var rootView: View? = null
            var layoutParams: WindowManager.LayoutParams? = null
            rootView = inflater.inflate(R.layout.dialog_hotel_services, null, false)
            builder.setCancelable(true)
            builder.setView(rootView)
            val dialog: AlertDialog = builder.create()
            // Done before show, since window features have to be requested before the dialog
            // installs its content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val r: Rect = Rect()
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val view: View? = window.getDecorView()
                if (view != null) view.getWindowVisibleDisplayFrame(r)
            }
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own background define the dialog's
            // visible shape.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (window != null) layoutParams = window.getAttributes()
            layoutParams?.gravity = Gravity.CENTER
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(context, R.layout.item_cancellation_rule, R.id.textview_hotel_service, cancellationRules!!)
            rootView
                .findViewById<ListView>(R.id.recyclerView_hotel_services)
                .setAdapter(adapter)
            dialog.show()
            // Looked up on the dialog only after show, because AlertDialog sets up its content
            // when first shown. The !! throws if the layout has no layout_close.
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
