/*
 * Feeds hotel search results into a RecyclerView, with one data-bound card per row. Each card gets
 * its item, the hotel code and name, a search id, the selection listener and two formatters. The
 * list, the listener and an optional label are fixed at construction. A non-empty label replaces
 * every item's own label as the search id.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.binding.HotelCardBindingBase
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.util.binding.ValueFormatter

class HotelResultAdapter(private val items: ArrayList<HotelResultItem>,
                         private val listener: OnHotelSelectListener,
                          private val label: String,
                         private val context:Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val view = DataBindingUtil.inflate<HotelCardBindingBase>(LayoutInflater.from(parent.context),R.layout.item_hotel_result_map, parent, false)
        ButterKnife.bind(this,view.root)

        return HotelResultHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HotelResultHolder

        holder.binding.setItem(items[position])
        // hotelCode is bound twice, once as the hotel id and once as the hotel code.
        holder.binding.setHotelId(items[holder.adapterPosition].hotelCode); holder.binding.setHotelCode(items[holder.adapterPosition].hotelCode); holder.binding.setHotelName(items[holder.adapterPosition].hotelName)
        // An explicit label overrides the item's own label
        if(label!=""){
            holder.binding.setSearchId(label)

        }else
        holder.binding.setSearchId(items[holder.adapterPosition].label.toString())

        // The same listener object serves as both the select listener and the callback binding
        // variable.
        holder.binding.setSelectListener(listener); holder.binding.setCallback(listener)
        // A fresh ValueFormatter is created for each formatter variable on every bind.
        holder.binding.setPriceFormatter(ValueFormatter()); holder.binding.setFormatter(ValueFormatter())

    }

    override fun getItemCount(): Int {
        return items.size
    }




    interface OnHotelSelectListener{
        fun onItemSelected(key :String,value:String)
    }

    inner class HotelResultHolder(val binding: HotelCardBindingBase) : RecyclerView.ViewHolder(binding.root){


    }
}
