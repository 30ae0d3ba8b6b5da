/*
 * Builds a full-width filter sheet anchored to the bottom of the screen. Its title depends on the
 * PackageFilterType given at construction, and it lists the supplied filter items through
 * HotelFilterAdapter. showFilterDialog inflates the layout, sets the title, configures the window,
 * and attaches the list and the close and done handlers. It then shows the dialog and returns it
 * so the caller can keep or dismiss it.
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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.enums.PackageFilterType
import com.solmedor.data.model.pkg.filter.PackageFilterListsItem
import com.solmedor.hotel.filter.adapter.HotelFilterAdapter

class PackageFilterDialog(private val context: Context, private val filterType: PackageFilterType) {
    /**
     * All views are found on rootView right after inflation, so they are usable before the dialog
     * exists. If any of the four ids is missing from dialog_filter_hotel, findViewById returns
     * null and the non-null declarations throw.
     */
    fun showFilterDialog(listLsts: ArrayList<PackageFilterListsItem>): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        var rootView: View? = null
        var layoutParams: WindowManager.LayoutParams? = null
        rootView = inflater.inflate(R.layout.dialog_filter_hotel, null, false)
        val layout_close: LinearLayout = rootView.findViewById<LinearLayout>(R.id.layout_close)
        val button_done: Button = rootView.findViewById<Button>(R.id.button_done)
        val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        val textView_name: TextView = rootView.findViewById<TextView>(R.id.textView_name)
        val proprtyType: String
        // Four filter types each pick a title string. Any other value leaves textView_name with
        // whatever text the layout gives it.
        when (filterType) {
            PackageFilterType.ProprtyType -> {
                proprtyType = context.getString(R.string.property_type)
                textView_name.setText(proprtyType)
            }

            PackageFilterType.Chain -> {
                val chain: String = context.getString(R.string.chain)
                textView_name.setText(chain)
            }

            PackageFilterType.Location -> {
                val location: String = context.getString(R.string.location)
                textView_name.setText(location)
            }

            PackageFilterType.Price -> {
                val price: String = context.getString(R.string.price)
                textView_name.setText(price)
            }

            else -> {
            }
        }
        builder.setCancelable(true)
        builder.setView(rootView)
        val dialog: AlertDialog = builder.create()
        val r: Rect = Rect()
        val window: Window? = dialog.getWindow()
        if (window != null) {
            val view: View? = window.getDecorView()
            if (view != null) view.getWindowVisibleDisplayFrame(r)
        }
        // MATCH_PARENT width, together with the BOTTOM gravity set on the window's attributes
        // below, pins the sheet across the bottom edge of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (window != null) layoutParams = window.getAttributes()
        layoutParams?.gravity = Gravity.BOTTOM
        recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        // A new adapter is created over the given list on every showFilterDialog call.
        recyclerView.setAdapter(HotelFilterAdapter(listLsts))
        layout_close.setOnClickListener(View.OnClickListener { v: View ->
            dismissDialog(
                dialog,
                v
            )
        })
        // Done and close both end in dialog.dismiss(). The handlers live in the companion object
        // and ignore the clicked view.
        button_done.setOnClickListener(View.OnClickListener { v: View ->
            onDoneClick(
                dialog,
                v
            )
        })
        // Shown before return, so the caller receives a dialog that is already on screen.
        dialog.show()

        return dialog
    }

    companion object {
        private fun dismissDialog(dialog: AlertDialog, vv: View) {
            dialog.dismiss()
        }

        private fun onDoneClick(dialog: AlertDialog, vv: View) {
            dialog.dismiss()
        }
    }
}
