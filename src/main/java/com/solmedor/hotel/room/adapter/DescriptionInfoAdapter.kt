/*
 * Shows a list of title and description pairs, one row per DescriptionInfoItem, filling each row's
 * two TextViews from the item at its position.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.hotel.details.DescriptionInfoItem

class DescriptionInfoAdapter(
    private val items: ArrayList<DescriptionInfoItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_description_info, parent, false)
        ButterKnife.bind(this@DescriptionInfoAdapter, view)
        return DescriptionInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val descriptionInfoViewHolder: DescriptionInfoViewHolder =
            holder as DescriptionInfoViewHolder
        val item: DescriptionInfoItem = items.get(position)
        // Both texts are overwritten on every bind, so a recycled holder never shows an earlier
        // row's text.
        descriptionInfoViewHolder.titleView.setText(item.title)
        descriptionInfoViewHolder.valueView.setText(item.description)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the index, e.g. the item at 2 has id 2, so ids shift when items are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    internal class DescriptionInfoViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Both views are found once when the holder is built; their non-null types mean the layout
         * must define both ids.
         */
        val titleView: TextView = view.findViewById<TextView>(R.id.textView_title)
        val valueView: TextView = view.findViewById<TextView>(R.id.textView_value)
    }
}
