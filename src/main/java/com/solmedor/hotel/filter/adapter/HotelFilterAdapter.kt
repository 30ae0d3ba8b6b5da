/*
 * Shows hotel filter titles as radio rows, where a tap leaves only the tapped row checked. The
 * adapter edits the isChecked flags of the caller's items list in place, so the caller sees the
 * selection there.
 */
package com.solmedor.hotel.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.pkg.filter.PackageFilterListsItem

class HotelFilterAdapter(private val items: ArrayList<PackageFilterListsItem>) :
        RecyclerView.Adapter<HotelFilterAdapter.HotelFilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelFilterViewHolder {
        val itemLayout =
                LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_filter, parent, false)
        return HotelFilterViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: HotelFilterViewHolder, position: Int) {
        // Positional destructuring: the first and second components are read as the name and the
        // checked flag. Reordering the item's fields would silently swap them.
        val (name, isCheckedFilterTitle) = items[position]
        holder.titleRadio.text = name
        holder.titleRadio.isChecked = isCheckedFilterTitle
        holder.titleRadio.setOnClickListener {
            // Clears every row first and notifies each index so that recycled rows redraw
            // unchecked. The lambda's items parameter is one element, not the list.
            items.forEachIndexed { index,items ->
                items.isChecked = false
                notifyItemChanged(index)
            }
            val item = items[holder.adapterPosition]
            // The flag was just cleared, so this toggle always sets it to true. With row 1
            // checked, tapping row 2 leaves only row 2 checked, and tapping row 2 again keeps it
            // checked.
            item.isChecked = !item.isChecked
            items[holder.adapterPosition] = item
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    class HotelFilterViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val titleRadio: RadioButton = view.findViewById(R.id.radioButton_filterTitle)
    }
}
