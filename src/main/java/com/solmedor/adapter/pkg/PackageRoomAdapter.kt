/*
 * Shows the rooms of one room group as cards with a selection icon. Selection is kept on each
 * RoomResultItem's isSelected flag. The list is read-only, but its items are changed in place. A
 * tap flips the tapped room, reports it to the listener, clears the flag on the other rooms in
 * this list and refreshes the list. Rooms in other groups are not changed here.
 */
package com.solmedor.adapter.pkg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.hotel.filter.callback.PackageSelectionCallback
import com.solmedor.binding.PackageRoomItemBinding
import com.solmedor.data.model.pkg.result.RoomResultItem

class PackageRoomAdapter(
    private val rooms: List<RoomResultItem>,
    private val context: Context,
    private val listener: PackageSelectionCallback
) : RecyclerView.Adapter<PackageRoomAdapter.RoomViewHolder>() {

    private val tag = PackageRoomAdapter::class.java.name

    class RoomViewHolder(val binding: PackageRoomItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val iconText = binding.root.findViewById<TextView>(R.id.textView_iconSelcectRoom)
        val card = binding.root.findViewById<ConstraintLayout>(R.id.card_room)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        return RoomViewHolder(
            DataBindingUtil.inflate<PackageRoomItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_package_room,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        with(holder) {
            val item = rooms[position]
            binding.item = item
            binding.resultListener = listener

            // Icon font glyphs for the selected / unselected state
            if (item.isSelected)
                iconText.text = "G"
            else
                iconText.text = "F"

            // Reads the room from adapterPosition, because the position captured when bound can be
            // out of date by the time of the tap.
            card.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = rooms[adapterPosition]
                // The icon is set from the state before the flip; the rebind that follows sets it
                // again from the new flag.
                if (item.isSelected) {
                    iconText.text = "G"
                } else {
                    iconText.text = "F"
                }

                // An unselected room becomes selected, and a selected one becomes unselected.
                item.isSelected = !item.isSelected
                rooms[adapterPosition].isSelected = item.isSelected
                // The listener gets the room after the flip, so its isSelected shows which way it
                // changed.
                listener.onRoomRemoved(rooms[adapterPosition])

                // After this loop, at most one room in this list is still selected.
                rooms.forEachIndexed { index, roomResultItem ->
                    if (index != position)
                        roomResultItem.isSelected = false

                    // The refresh makes onBindViewHolder redraw every icon from the updated flags.
                    notifyDataSetChanged()
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return rooms.size
    }
}
