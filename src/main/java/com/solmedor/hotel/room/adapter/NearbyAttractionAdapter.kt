/*
 * Shows a read-only list of nearby attractions, binding each item straight into its row layout
 * with no click handling. Every position reports its own view type and uses its index as item id.
 * As a result, a row's holder is never reused for a different position.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.binding.AttractionItemBaseBinding
import com.solmedor.data.model.hotel.details.NearbyAttractionItem

class NearbyAttractionAdapter(private val attractions: ArrayList<NearbyAttractionItem>,
                               private val context:Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<AttractionItemBaseBinding>(LayoutInflater.from(parent.context),R.layout.item_nearby_attraction, parent, false)
        ButterKnife.bind(this,view.root)
        return NearbyAttractionHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NearbyAttractionHolder

        val item = attractions[position]
        holder.binding.item = item
    }

    override fun getItemCount(): Int {
        return attractions.size
    }

    override fun getItemId(position: Int): Long {
        // Row 3 yields id 3L; these ids only take effect if stable ids are enabled on the adapter.
        return position.toLong()
    }

    // Each position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder ignores viewType, so every type still inflates the same layout; ten
        // rows give ten types, each with its own recycle pool.
        return position
    }

    inner class NearbyAttractionHolder(val binding: AttractionItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
