/*
 * Shows room groups taken from a map keyed by Int. There is one row per key, in the map's key
 * order. Each row shows the group's first room as its header and nests a PackageRoomAdapter for
 * all the rooms in the group. The listener is passed down to the nested lists.
 */
package com.solmedor.adapter.pkg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.hotel.filter.callback.PackageSelectionCallback
import com.solmedor.binding.PackageRoomTypeItemBinding
import com.solmedor.data.model.pkg.result.RoomResultItem

class RoomTypeAdapter(
    private val roomsByType: Map<Int, List<RoomResultItem>>,
    private val context: Context,
    private val listener: PackageSelectionCallback
) : RecyclerView.Adapter<RoomTypeAdapter.RoomTypeViewHolder>() {

    private val tag = RoomTypeAdapter::class.java.name

    class RoomTypeViewHolder(val binding: PackageRoomTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val iconText = binding.root.findViewById<TextView>(R.id.textView_iconSelcectRoom)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTypeViewHolder {
        return RoomTypeViewHolder(
            DataBindingUtil.inflate<PackageRoomTypeItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_package_room_type,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RoomTypeViewHolder, position: Int) {
        with(holder) {

            // The keys are turned into an array on each bind, so position i shows the i-th key:
            // with keys 3 and 7, position 1 shows key 7.
            val key = roomsByType.keys.toIntArray()[position]

            // The key comes from the map's own key set, so the lookup finds an entry.
            val rooms = roomsByType[key]!!

            // Each group must hold at least one room, or this index throws.
            binding.resultItem = rooms[0]
            binding.viewModel = listener

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            binding.roomsList.layoutManager = layoutManager
            // A new nested adapter is made on each bind over the group's own list, so selection
            // flags on the rooms last across rebinds.
            binding.roomsList.adapter = PackageRoomAdapter(
                rooms, context, listener
            )

        }
    }

    override fun getItemCount(): Int {
        return roomsByType.keys.size
    }
}
