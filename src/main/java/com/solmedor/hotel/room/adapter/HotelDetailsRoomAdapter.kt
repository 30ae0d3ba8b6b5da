/*
 * Shows hotel room offers in a RecyclerView through data binding: each row's layout gets its room,
 * that room's offerId as text, both listeners and a value formatter as binding variables. The
 * adapter sets no click handlers itself; it only hands the listeners to the binding.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.HotelDetailsRoomBinding
import com.solmedor.data.model.hotel.details.HotelDetailsRoomItem
import com.solmedor.util.binding.ValueFormatter

class HotelDetailsRoomAdapter(
    private val listener: TextClickListener,
    private val context: Context,
    private val callback: RoomClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled directly by the owner; getItemCount reads its size, and the adapter calls no notify
     * method after changes.
     */
    val rooms: ArrayList<HotelDetailsRoomItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding: HotelDetailsRoomBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_hotel_details_room,
                parent, false) as HotelDetailsRoomBinding
        return DetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: DetailsViewHolder = holder as DetailsViewHolder
        viewHolder.binding.setRoomItem(rooms[position])
        viewHolder.binding.setText(rooms[viewHolder.adapterPosition].offerId)
        // The TextClickListener goes to callbackInfo and the RoomClickListener to priceInfo.
        viewHolder.binding.setCallbackInfo(listener)
        viewHolder.binding.setPriceInfo(callback)
        viewHolder.binding.setHandler(ValueFormatter())
        // Applies the variables now rather than on the next frame, so a recycled row never shows
        // the previous room.
        viewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    interface TextClickListener {
        fun onTextClicked(text: String)
    }

    interface RoomClickListener {
        fun onRoomClicked(room: HotelDetailsRoomItem)
    }

    inner class DetailsViewHolder(itemBinding: HotelDetailsRoomBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: HotelDetailsRoomBinding

        init {
            binding = itemBinding
        }
    }
}
