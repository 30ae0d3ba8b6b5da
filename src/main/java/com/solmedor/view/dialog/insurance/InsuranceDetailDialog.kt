/*
 * Builds a bottom-anchored, full-width dialog that lists coverage rows in a vertical list and
 * exposes its dialog, buy button and adapter to callers. All wiring happens in the constructor.
 * The dialog is created here but never shown here, so the caller fills the adapter and then shows
 * the dialog itself.
 */
package com.solmedor.view.dialog.insurance

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.insurance.CoverageAdapter

class InsuranceDetailDialog(context: Context) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val view: View = inflater.inflate(
        R.layout.dialog_insurance_detail,
        null, false
    )

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context)
    @JvmField
    val dialog: AlertDialog = builder.create()

    private val recyclerView: RecyclerView =
        view.findViewById(R.id.recyclerView_insurance_result_detail)

    /**
     * No click listener is attached here, so whoever creates the dialog must attach the purchase
     * action.
     */
    @JvmField
    val buyButton: Button = view.findViewById(R.id.button_buyInsurance)

    private val closeLayout: LinearLayout = view.findViewById(R.id.layout_close)

    @JvmField
    val adapter: CoverageAdapter

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = CoverageAdapter()
        recyclerView.adapter = adapter

        // The companion helper has no outer instance, so this wrapper is passed in explicitly.
        closeLayout.setOnClickListener { onCloseClick(this, it) }

        dialog.setView(view)
        // Requested before the dialog is first shown, while window features can still be changed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogRectangle = Rect()
        dialog.window?.decorView?.getWindowVisibleDisplayFrame(dialogRectangle)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )//full width
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = dialog.window?.attributes
        wlp?.gravity = Gravity.BOTTOM
    }

    companion object {
        private fun onCloseClick(insuranceDialog: InsuranceDetailDialog, it: View) {
            insuranceDialog.dialog.dismiss()
        }
    }//end compain object
}
