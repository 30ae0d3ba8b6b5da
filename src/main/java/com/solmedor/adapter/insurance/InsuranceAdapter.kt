/*
 * Lists insurance plans in the item_insurance_result data-binding layout, binding the name, the
 * price with a ValueFormatter, the coverage limit and the logo for each Insurance. setData
 * replaces the whole list and redraws every row. A tap on a row hands its Insurance to listener,
 * which must be assigned before the first tap.
 */
package com.solmedor.adapter.insurance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.binding.InsuranceBaseBinding
import com.solmedor.data.model.insurance.Insurance
import com.solmedor.util.binding.ValueFormatter

class InsuranceAdapter() :
    RecyclerView.Adapter<InsuranceAdapter.InsuranceViewHolder>() {

    val items = ArrayList<Insurance>()
    /**
     * Must be set before any row is tapped, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ValueCallback<Insurance>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceViewHolder {
        val binding =
            DataBindingUtil.inflate<InsuranceBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_insurance_result,
                parent,
                false
            )
        return InsuranceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InsuranceViewHolder, position: Int) {
        holder.binding.setPriceFormatter(ValueFormatter());
        holder.binding.setPlanTitle(items[position].insuranceName)
        holder.binding.setPriceAmount(items[position].price)
        holder.binding.setDetailText(items[position].coverLimit)
        // Image path is relative to the CDN base address
        holder.binding.setLogoUrl(
            holder.itemView.context.getString(R.string.cdn) + items[position].imageUrl)

        holder.itemView.setOnClickListener {
            // The position is read at click time and NO_POSITION is skipped. A tap on a row that
            // is being removed or is not yet laid out therefore does nothing instead of indexing
            // items with -1.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onValue(items[pos])
        }


    }

    fun setData(list: List<Insurance>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class InsuranceViewHolder(val binding: InsuranceBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
