/*
 * Adapter for bill hotel rows that inflates item_bill_hotel_info through a binding imported under
 * the alias BillHotelInfoBinding, with one row per entry in items.
 */
package com.solmedor.bill.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.PassengerInfoBaseBinding as BillHotelInfoBinding
import com.solmedor.data.model.bill.BillHotelItem

class BillHotelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable; the adapter never notifies, so whoever changes this list must.
     */
    val items = arrayListOf<BillHotelItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder: BillHotelInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_bill_hotel_info,
            parent, false
        )
        return BillHotelHolder(binder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding consists of this cast alone, so each row shows the layout as inflated.
        holder as BillHotelHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BillHotelHolder : RecyclerView.ViewHolder {
        private val binding: BillHotelInfoBinding

        constructor(binding: BillHotelInfoBinding) : super(binding.root) {
            this.binding = binding
        }
    }

}
