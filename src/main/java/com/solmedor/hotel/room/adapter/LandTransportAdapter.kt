/*
 * Lists transport options for nearby attractions as tappable rows. A tap toggles the item's
 * isSelected flag in the shared attractions list. Selecting an item with a non-null id hands that
 * id and the whole list to the listener. Deselecting only redraws the row, and the adapter never
 * reorders or removes items.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.binding.AttractionTransportBaseBinding
import com.solmedor.data.model.hotel.NearbyAttractionLandTransportItem

class LandTransportAdapter(private val attractions: ArrayList<NearbyAttractionLandTransportItem>,
                           private val listener:OnItemToggleListener,
                               private val context:Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<AttractionTransportBaseBinding>(LayoutInflater.from(parent.context),R.layout.item_landmark_transportation, parent, false)
        ButterKnife.bind(this,view.root)
        return LandTransportHolder(view)
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LandTransportHolder

        holder.binding.item = attractions[position]

        holder.clickView.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so the tap targets
            // the row's current item even if rows moved after binding.
            val item =attractions[holder.adapterPosition]
            // Selecting notifies the listener; deselecting only refreshes the row
            if(!item.isSelected){
                item.isSelected=true
                // With a null id the flag is still set to true, but neither the listener nor a
                // redraw follows.
                item.id?.let {
                    attractions[holder.adapterPosition]=item
                    // The first argument passed is the item's id, even though the interface calls
                    // that parameter position.
                    listener.onItemToggled(it,attractions)
                }
            }else{
                item.isSelected=false
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return attractions.size
    }



    inner class LandTransportHolder(val binding: AttractionTransportBaseBinding) : RecyclerView.ViewHolder(binding.root){

        /**
         * The click listener attaches to this child with id view, not to the whole row.
         */
        var clickView: View = binding.root.findViewById(R.id.view)
    }

    interface OnItemToggleListener{
        fun onItemToggled(position:Int,items:ArrayList<NearbyAttractionLandTransportItem>)
    }
}
