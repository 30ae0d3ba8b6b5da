/*
 * Shows FilterFeature entries as checkboxes and flips an entry's selected flag when its box is
 * tapped. The flag is changed on the item objects inside the list the adapter was given, so any
 * code holding that list sees the new value.
 */
package com.solmedor.hotel.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.flight.search.FilterFeature

class FilterFeatureAdapter(private val items: ArrayList<FilterFeature?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feature_filter, parent, false)
        return FilterFeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterFeatureViewHolder: FilterFeatureViewHolder =
            holder as FilterFeatureViewHolder
        val item: FilterFeature? = items.get(position)
        // Each item and its selected flag must be non-null; a null item or flag throws here.
        filterFeatureViewHolder.checkBox.setText(item!!.text)
        filterFeatureViewHolder.checkBox.setChecked(item.selected!!)

        // toggle the feature and refresh its row
        filterFeatureViewHolder.checkBox.setOnClickListener(View.OnClickListener { view ->
            val item: FilterFeature? = this@FilterFeatureAdapter.items.get(
                filterFeatureViewHolder.getAdapterPosition()
            )
            // The position is read when the click happens rather than captured at bind, so the
            // toggle applies to the item the row shows now; e.g. a row bound at 4 that has moved
            // to 3 flips item 3.
            item!!.selected = !item.selected!!
            this@FilterFeatureAdapter.items.set(
                filterFeatureViewHolder.getAdapterPosition(),
                item
            )
            // notifyItemChanged rebinds the row, and that bind sets the checkbox from the stored
            // flag and installs a new listener.
            this@FilterFeatureAdapter.notifyItemChanged(filterFeatureViewHolder.getAdapterPosition())
        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal class FilterFeatureViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        var checkBox: CheckBox = view.findViewById<CheckBox>(R.id.checkbox_title)
    }
}
