/*
 * Adapter for bill service rows that inflates item_bill_service_info through a binding imported as
 * ItemBillServiceInfoBinding.
 */
package com.solmedor.bill.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.PassengerSummaryBase as ItemBillServiceInfoBinding

class BillServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Private and typed as Any; its size is the row count that getItemCount reports.
     */
    private val items = arrayListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder: ItemBillServiceInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_bill_service_info,
            parent, false
        )
        return BillServiceHolder(binder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast is the whole bind step, so rows keep the inflated layout's content.
        holder as BillServiceHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BillServiceHolder: RecyclerView.ViewHolder{
        private val binding: ItemBillServiceInfoBinding

        /**
         * Holds the binding for the row's lifetime.
         */
        constructor(binding: ItemBillServiceInfoBinding) : super(binding.root) {
            this.binding= binding
        }
    }

}
