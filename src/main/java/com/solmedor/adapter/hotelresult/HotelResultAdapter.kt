/*
 * Lists hotel search results from a list this adapter owns. Each HotelResultItem is bound into the
 * item_hotel_result data-binding layout together with the result type, the listener and a currency
 * formatter. For package results with a known night count, the count is also shown in the price
 * area. Rows are bound as not selected, unlike HotelResultDiffAdapter, which binds the same layout
 * from paged data.
 */
package com.solmedor.adapter.hotelresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.HotelItemBinding2
import com.solmedor.data.model.enums.HotelResult
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.util.binding.ValueFormatter

class HotelResultAdapter(
    private val listener: ResultListener,
    private val context: Context,
    private val hotelResult: HotelResult
) :
    RecyclerView.Adapter<HotelResultAdapter.ResultViewHolder>() {

    private var tag = HotelResultDiffAdapter::class.java.name
    /**
     * Public and mutable, but only clearItems announces its own change, so code that adds to or
     * edits this list must call a notify method afterwards.
     */
    val items = ArrayList<HotelResultItem>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding =
            DataBindingUtil.inflate<HotelItemBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_hotel_result,
                parent,
                false
            )

        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {

        holder.binding.setHotelResultItem(items[position])
        holder.binding.setHotelTitle("${items[position].hotelCode}")
        holder.binding.setHotelResult(hotelResult)
        holder.binding.setPriceViewModel(listener)
        holder.binding.setSelected(false)
        holder.binding.setCurrencyFormatter(ValueFormatter())
        // Applies the bound variables immediately instead of on the next frame, so the row is
        // complete before it is measured and drawn.
        holder.binding.executePendingBindings()

        // The shown text is the nights value followed directly by the R.string.nights text, with
        // nothing inserted between them.
        if (items[position].nights != null && hotelResult == HotelResult.Package) {
            holder.nightsView.visibility = View.VISIBLE
            holder.nightsView.text =
                items[position].nights + holder.binding.priceContainer.resources.getString(R.string.nights)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class ResultViewHolder(val binding: HotelItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        val nightsView = binding.priceContainer.findViewById<TextView>(R.id.textViewAvalibleNights)
    }


    interface ResultListener {
        fun onNightsSelected(nights: String)
    }

}
