/*
 * Shows hotel filter options as radio buttons and stores the selection in the isChecked flags of
 * the caller's own HotelFilterListsItem objects, so the passed-in list is the selection state.
 * Each tap clears every flag, toggles the tapped item and redraws the changed rows. After any tap
 * exactly one option is checked.
 */
package com.solmedor.adapter.hotelfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.hotel.filter.HotelFilterListsItem

class HotelFilterAdapter(
    private val items: ArrayList<HotelFilterListsItem>
) :
    RecyclerView.Adapter<HotelFilterAdapter.FilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_filter, parent, false)
        return FilterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.title.setText(items[position].name)
        holder.title.isChecked = items[position].isChecked
        // The loop first sets the tapped item to false, so the toggle always ends at true. Tapping
        // an option that is already checked leaves it checked rather than unchecking it.
        holder.title.setOnClickListener {
            // Clear every selection, then toggle the tapped item
            for ((index, item) in items.withIndex()) {
                item.isChecked = false
                notifyItemChanged(index)
            }
            // The position is read again at click time, because the position captured at bind time
            // can be stale once rows shift.
            val position = holder.bindingAdapterPosition
            val item = items[position]
            item.isChecked = !item.isChecked
            items[position] = item
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class FilterViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        val title: RadioButton = itemView.findViewById(R.id.radioButton_filterTitle)

    }
}
