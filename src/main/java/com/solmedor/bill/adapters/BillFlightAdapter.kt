/*
 * Shows bill flight rows, one per entry in items, and sets each row's airline and flight class
 * through data binding.
 */
package com.solmedor.bill.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.ItemBillFlightInfoBinding
import com.solmedor.data.model.bill.BillFlightItem

class BillFlightAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly; nothing here calls a notify method, so whoever changes the
     * list must do so.
     */
    val items = arrayListOf<BillFlightItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val binder: ItemBillFlightInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_bill_flight_info,
            parent, false
        )
        return BillFlightHolder(
            binder
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BillFlightHolder
        // The cast holds because onCreateViewHolder only creates BillFlightHolder.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BillFlightHolder : RecyclerView.ViewHolder {
        private val binding: ItemBillFlightInfoBinding

        /**
         * Keeping the binding lets bind set the views without repeated view lookups.
         */
        constructor(binding: ItemBillFlightInfoBinding) : super(binding.root) {
            this.binding = binding
        }

        /** The item's values in the row's views of the same names. */
        fun bind(item: BillFlightItem) {
            binding.textViewAirLine.text = item.airline
            binding.textViewFlightClass.text = item.flightClass
        }
    }

}
