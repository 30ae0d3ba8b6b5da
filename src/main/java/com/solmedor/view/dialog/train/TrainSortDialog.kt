/*
 * Builds a full-width, bottom-aligned sort picker around an AlertDialog but never shows it. The
 * caller shows dialog and reads sortType afterwards. Each radio button writes its value into that
 * shared field, and tapping the container or the close button dismisses the dialog.
 */
package com.solmedor.view.dialog.train

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.solmedor.R
import com.solmedor.data.model.enums.SortType

class TrainSortDialog(context: Context) {

    /**
     * Holds the last radio clicked and is never reset here, so reopening the same instance keeps
     * the earlier choice. None means no radio was clicked.
     */
    var sortType: SortType = SortType.None

    private val builder = AlertDialog.Builder(context)
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_sort_train, null, false)
    val dialog: AlertDialog = builder.create()

    val priceRadio: RadioButton = contentView.findViewById(R.id.radioButton_sortPrice)
    val departureTimeRadio: RadioButton = contentView.findViewById(R.id.radioButton_sortDepartureTime)
    val seatsRemainingRadio: RadioButton = contentView.findViewById(R.id.radioButton_sortSeatsRemaining)
    val cheapestRadio: RadioButton = contentView.findViewById(R.id.radioButton_sortCheapest)

    private val container: LinearLayout = contentView.findViewById(R.id.linear_sortContainer)
    private val closeButton: Button = contentView.findViewById(R.id.button_close)

    init {

        // Labels and values differ: priceRadio yields HighestPrice and cheapestRadio yields
        // LowestPrice.
        priceRadio.setOnClickListener {
            sortType = SortType.HighestPrice
        }

        departureTimeRadio.setOnClickListener {
            sortType = SortType.DepartureTime
        }

        seatsRemainingRadio.setOnClickListener {
            sortType = SortType.SeatsRemaining
        }

        cheapestRadio.setOnClickListener {
            sortType = SortType.LowestPrice
        }


        // A tap on the container that no child consumes closes the dialog and keeps the sortType
        // already chosen.
        container.setOnClickListener {
            dialog.dismiss()
        }

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(contentView)

        // Window features must be requested before the dialog's content is created, so this runs
        // before any show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val displayRectangle = Rect()
        dialog.window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)

        // The window fills the screen width and wraps its height, and the transparent background
        // leaves only the layout's own drawing.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.gravity = android.view.Gravity.BOTTOM

    }

}
