/*
 * Shows a bill's passengers, one row per entry in items. onBindViewHolder passes each item to its
 * holder, which copies name, age range, nationality, national code and club code into text views.
 */
package com.solmedor.bill.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.ItemBillPassengerInfoBinding
import com.solmedor.data.model.bill.BillPassengerItem

class BillPassengerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by callers; the adapter never calls notify methods, so the list's owner must call
     * them after changes.
     */
    val items = arrayListOf<BillPassengerItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching; RecyclerView attaches each row to parent.
        val binder: ItemBillPassengerInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_bill_passenger_info,
            parent, false
        )
        return BillPassengerHolder(binder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BillPassengerHolder
        // The cast holds because onCreateViewHolder only creates BillPassengerHolder.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BillPassengerHolder : RecyclerView.ViewHolder {
        private val binding: ItemBillPassengerInfoBinding

        /**
         * The binding is kept so bind reaches the views without further lookups.
         */
        constructor(binding: ItemBillPassengerInfoBinding) : super(binding.root) {
            this.binding = binding
        }

        /** The item's values in the row's views of the same names. */
        fun bind(item: BillPassengerItem) {
            binding.textViewNameFamily.text = item.name
            binding.textViewClientType.text = item.ageRange
            binding.textViewNationality.text = item.nationality
            binding.textViewNationalCode.text = item.nationalCode
            binding.textViewClubCode.text = item.clubCode
        }

    }
}
