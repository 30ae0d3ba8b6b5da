/*
 * Shows the hotels of one package result and lets one hotel at a time open its room list. The open
 * state is kept on each item's isRoomExpanded flag, in the list shared with the caller. The
 * reserve button changes that flag and asks for a rebind. onBindViewHolder then gives the nested
 * list a RoomTypeAdapter for an open hotel and clears it for a closed one. Taps on the services
 * text and on the row go to the PackageSelectionCallback.
 */
package com.solmedor.adapter.pkg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.hotel.filter.callback.PackageSelectionCallback
import com.solmedor.binding.HotelPackageResultBinding
import com.solmedor.data.model.enums.HotelResult
import com.solmedor.data.model.pkg.result.HotelPackageResultItem
import com.solmedor.data.model.pkg.result.RoomResultItem
import com.solmedor.util.binding.ValueFormatter

class HotelPackageAdapter(
    private val hotels: ArrayList<HotelPackageResultItem>,
    private val listener: PackageSelectionCallback,
    private val context: Context,
    private val hotelResult: HotelResult,
    private val services: List<String>?
) : RecyclerView.Adapter<HotelPackageAdapter.HotelViewHolder>() {

    private val tag = HotelPackageAdapter::class.java.name

    /**
     * Looks up the nested room list and the reserve button inside footerLayout once per holder, so
     * a rebind does not search the views again.
     */
    inner class HotelViewHolder(val binding: HotelPackageResultBinding) : RecyclerView.ViewHolder(binding.root) {
        val roomsList = binding.footerLayout.findViewById<RecyclerView>(R.id.recyclerView_room)
        val reserveButton = binding.footerLayout.findViewById<Button>(R.id.button_reserveRoom)
        private var image = binding.imageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelViewHolder {
        return HotelViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_hotel_package, parent, false))
    }

    override fun onBindViewHolder(holder: HotelViewHolder, position: Int) {
        with(holder) {
            binding.setItem(hotels[position])
            binding.setTitle(hotels[position].hotelId.toString())
            binding.setHotelResult(hotelResult)
            binding.setHandler(ValueFormatter())
            // The layout's favorite value follows isRoomExpanded, so the row shows whether it is
            // open.
            binding.setFavorite(hotels[position].isRoomExpanded)
            // The full image address is the CDN host (R.string.cdn) followed by the item's relative imgUrl.
            binding.setSubtitle(context.getString(R.string.cdn) + hotels[position].imgUrl)

            // Expanding one hotel collapses all the others
            reserveButton.setOnClickListener {
                // A holder that is being removed or is not laid out has no position, and indexing
                // hotels with that value would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = hotels[adapterPosition]
                if (item.isRoomExpanded) {
                    item.isRoomExpanded = false
                    hotels[adapterPosition] = item
                    // Closing touches only this row, so one item change is enough; opening may
                    // close another row at an unknown index, so the whole list is refreshed.
                    notifyItemChanged(adapterPosition)
                } else {
                    item.isRoomExpanded = true
                    hotels.forEachIndexed { index, hotelPackageResultItem ->
                        if (index != position)
                            hotelPackageResultItem.isRoomExpanded = false
                    }
                    hotels[adapterPosition] = item
                    notifyDataSetChanged()
                }

            }

            itemView.findViewById<TextView>(R.id.textview_hotel_services).setOnClickListener {
                // A null services list is sent as an empty list.
                listener.onFiltersChanged(services.orEmpty())
            }

            itemView.setOnClickListener {
                listener.onTextSelected(hotels[position].hotelId.toString())
            }

            // Each bind picks the nested adapter again from the flag, because holders are recycled
            // between hotels.
            if (hotels[position].isRoomExpanded) {
                roomsList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // If roomsList is null the nested adapter is null and no rooms show. The unchecked
                // cast throws only when the value is not a Map, because its key and element types
                // are not checked here.
                roomsList.adapter = hotels[adapterPosition].roomsList?.let {
                    @Suppress("UNCHECKED_CAST")
                    RoomTypeAdapter(
                        it as Map<Int, List<RoomResultItem>>, context, listener
                    )
                }
            } else {
                // Clearing the adapter stops a recycled holder from keeping the rooms of another
                // hotel.
                roomsList.adapter = null
            }
        }
    }

    override fun getItemCount(): Int = hotels.size
}
