/*
 * Shows hotel results from a Paging data stream, using the same item_hotel_result layout as
 * HotelResultAdapter. Rows are bound as selected, and the listener is passed as the hotel view
 * model. Items arrive through the PagingDataAdapter base class, and diffCallback decides how each
 * new list maps onto the rows already shown.
 */
package com.solmedor.adapter.hotelresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.HotelItemBinding2
import com.solmedor.data.model.enums.HotelResult
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.util.binding.ValueFormatter

class HotelResultDiffAdapter(
    private val listener: ResultListener,
    private val context: Context,
    private val hotelResult: HotelResult
) :
    PagingDataAdapter<HotelResultItem, HotelResultDiffAdapter.ResultViewHolder>(diffCallback) {

    private var tag = HotelResultDiffAdapter::class.java.name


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
        // getItem can return null for a row whose page is not loaded yet when placeholders are
        // enabled. That null is bound as is, and the title template turns it into the text null.
        val item = getItem(position)
        holder.binding.setHotelResultItem(item)
        holder.binding.setHotelTitle("${item?.hotelCode}")
        holder.binding.setHotelResult(hotelResult)
        holder.binding.setHotelViewModel(listener)
        holder.binding.setSelected(true)
        holder.binding.setCurrencyFormatter(ValueFormatter());
        holder.binding.executePendingBindings()


        // As in HotelResultAdapter: a package row with known nights shows them joined to the
        // R.string.nights text.
        if (item?.nights != null && hotelResult == HotelResult.Package) {
            holder.nightsView.visibility = View.VISIBLE
            holder.nightsView.text = item?.nights + holder.binding.priceContainer.resources.getString(R.string.nights)
        }


    }

    /**
     * Looks up the nights TextView once per holder, inside the price container of the bound
     * layout.
     */
    class ResultViewHolder(val binding: HotelItemBinding2) : RecyclerView.ViewHolder(binding.root) {

        val nightsView = binding.priceContainer.findViewById<TextView>(R.id.textViewAvalibleNights)

    }


    interface ResultListener {
        fun onNightsSelected(nights: String)
    }

    companion object {
        /**
         * Both checks compare with equals, so an item whose content changes is not matched to its
         * old row. DiffUtil treats it as one removal plus one insertion rather than a change in
         * place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<HotelResultItem>() {
            override fun areItemsTheSame(
                oldItem: HotelResultItem,
                newItem: HotelResultItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: HotelResultItem,
                newItem: HotelResultItem
            ): Boolean = oldItem == newItem
        }
    }

}
