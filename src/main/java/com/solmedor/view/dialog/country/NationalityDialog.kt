/*
 * Shows a non-cancelable, full-width, bottom-anchored list of nationalities for one passenger form
 * and returns the shown AlertDialog. NationalityAdapter receives this instance together with the
 * selected index and the form binding. onNationalityClick is the path back: it writes the pick
 * into a binding and closes the dialog. Both exits, a pick or the close control, call
 * PassengerAdapter.hideExtraPanel before dismissing.
 */
package com.solmedor.view.dialog.country

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter2.NationalityAdapter
import com.solmedor.adapter2.PassengerAdapter
import com.solmedor.binding.PassengerFormBindingBase
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.view.fragment.common.ReviewAndBookFragment

class NationalityDialog(
    val passengerAdapter: PassengerAdapter,
    private val fragment: ReviewAndBookFragment,
    private val context: Context,
    private val selectedIndex: Int,
    private val binding: PassengerFormBindingBase
    ) {
    private val tag = NationalityDialog::class.java.name
    /**
     * Set by show and null before it, so a pick or a close before show dismisses nothing.
     */
    var dialog: AlertDialog? = null
    fun show(nationalities: ArrayList<Nationality>): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.dialog_nationality, null, false)
        val layoutClose = view.findViewById<LinearLayout>(R.id.layout_close)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        // Not cancelable, so back and outside taps do nothing, and every exit goes through close
        // or a pick, both of which run hideExtraPanel.
        builder.setCancelable(false)
        builder.setView(view)
        this.dialog = builder.create()

        val rect = Rect()
        this.dialog?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

        this.dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        this.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = this.dialog?.window?.attributes
        if (wlp != null) {
            wlp.gravity = Gravity.BOTTOM
        }

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = NationalityAdapter(this, nationalities, selectedIndex, binding)
        layoutClose.setOnClickListener { onCloseClick(this, it) }
        this.dialog?.show()
        return this.dialog!!
    }


    /**
     * Writes the picked nationality into the form's nationality field (its name as text and as
     * the tag that NationalityWatcher stores), ends the busy state and closes the dialog.
     */
    fun onNationalityClick(nationality: Nationality, binding: PassengerFormBindingBase) {
        // Uses the binding passed in by the caller rather than the constructor's binding.
        PassengerAdapter.setTextWithTag(binding.nationalCodeInput, nationality.text, nationality.text)
        PassengerAdapter.hideExtraPanel(binding)
        dialog?.dismiss()
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        private fun onCloseClick(d: NationalityDialog, view: View) {
            // Uses the constructor's binding, the same one handed to the adapter in show.
            PassengerAdapter.hideExtraPanel(d.binding)
            d.dialog?.dismiss()
        }
    }
}
