/*
 * Shows a bottom-anchored, full-width list dialog for one hotel filter category, titled by the
 * filter type given at construction. Each call to show inflates a fresh view and dialog, binds the
 * passed list to a vertical HotelFilterAdapter, shows the dialog and returns it. Close and Done
 * both just dismiss. No result is read back here, so the caller is left holding the list it passed
 * in and the returned dialog.
 */
package com.solmedor.view.dialog.list

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.hotelfilter.HotelFilterAdapter
import com.solmedor.data.model.enums.HotelFilterType
import com.solmedor.data.model.hotel.filter.HotelFilterListsItem

public class HotelFilterDialog(private val context: Context, private val filterType: HotelFilterType) {

    public fun show(filterList: ArrayList<HotelFilterListsItem>): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(
            R.layout.dialog_filter_hotel,
            null,
            false
        )
        val layoutClose: LinearLayout = view.findViewById(R.id.layout_close)
        val buttonDone: Button = view.findViewById(R.id.button_done)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val tvName: TextView = view.findViewById(R.id.textView_name)
        // Any other filter type leaves the title text as the layout defines it.
        when (filterType) {
            HotelFilterType.ProprtyType -> tvName.text =
                context.getString(R.string.property_type)
            HotelFilterType.Chain -> tvName.text = context.getString(R.string.chain)
            HotelFilterType.Location -> tvName.text = context.getString(R.string.location)
            else -> {
            }
        }
        builder.setCancelable(true)
        builder.setView(view)
        val dialog = builder.create()
        val dialogRectangle: Rect = Rect()
        dialog.window?.decorView?.getWindowVisibleDisplayFrame(dialogRectangle)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = dialog.window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter receives the caller's list object itself; no copy is made here.
        val adapter = HotelFilterAdapter(filterList)
        recyclerView.adapter = adapter
        // The lambda parameter shadows the inflated view; it is the clicked view and is only
        // passed through.
        layoutClose.setOnClickListener { view ->
            onCloseClick(dialog, view)
        }
        buttonDone.setOnClickListener { view ->
            onDoneClick(dialog, view)
        }
        dialog.show()
        return dialog
    }


    private fun onCloseClick(dialog: AlertDialog, it: View) {
        dialog.dismiss()
    }

    /**
     * Done behaves the same as close: both dismiss without reporting anything.
     */
    private fun onDoneClick(dialog: AlertDialog, it: View) {
        dialog.dismiss()
    }
}
