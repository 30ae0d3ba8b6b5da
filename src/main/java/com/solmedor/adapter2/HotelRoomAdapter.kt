/*
 * Lists the booked hotel rooms in a RecyclerView, one card per room showing its adult and child
 * counts, a title picked by position, and a nested passenger list. Room data is copied from
 * HotelRoomState.rooms at construction, while passengerGroups holds one passenger list per room
 * and is indexed in step with rooms. Each bind builds a fresh PassengerAdapter for that room's
 * group. updatePassenger replaces a single entry and redraws its room, and getAllPassengers
 * flattens every group in room order.
 */
package com.solmedor.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.RoomInfoBinding
import com.solmedor.data.model.common.PassengerItem
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.data.model.user.UserInputValidator
import com.solmedor.view.fragment.common.ReviewAndBookFragment

class HotelRoomAdapter(
    passengerGroups: ArrayList<ArrayList<PassengerItem>>,
    private var user: UserInputValidator,
    private var fragment: ReviewAndBookFragment,
    private var trip: Trip,
    private val product: Product
) :
    RecyclerView.Adapter<HotelRoomAdapter.HotelRoomViewHolder>() {

    private val tag = HotelRoomAdapter::class.java.name
    /**
     * This is a snapshot, so later changes to HotelRoomState.rooms do not show here.
     */
    private val rooms = ArrayList<HotelRoomItem>()
    /**
     * There must be at least as many groups as rooms, since onBindViewHolder reads passengerGroups
     * at each room position.
     */
    var passengerGroups = ArrayList<ArrayList<PassengerItem>>()

    var selectedPosition = -1
    var pendingPosition =-1
    var passenger: PassengerItem? = null

    inner class HotelRoomViewHolder : RecyclerView.ViewHolder {

        val binding: RoomInfoBinding
        val passengerList: RecyclerView

        constructor(itemView: RoomInfoBinding) : super(itemView.getRoot()) {
            this.binding = itemView
            passengerList = itemView.root.findViewById(R.id.recyclerView_hotelRoomPassenger)
        }

    }

    init {
        // The property initializer has already made an empty list, and this assignment swaps it
        // for the caller's list by reference, so edits made through updatePassenger also reach the
        // caller's list.
        rooms.addAll(HotelRoomState.rooms)
        this.passengerGroups = passengerGroups
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelRoomViewHolder {
        val itemView = DataBindingUtil.inflate<RoomInfoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_hotel_room_review_book, parent!!, false
        )
        return HotelRoomViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HotelRoomViewHolder, position: Int) {
        holder.binding.setAdultCount(rooms[position].adultNumber)
        holder.binding.setChildCount(rooms[position].childNumber)
        // Positions 0 to 8 get numbered titles, for example position 2 gives the room3 string, and
        // position 9 or higher falls back to the plain room string.
        val title = when(position) {
            0 -> holder.itemView.resources.getString(R.string.room1)
            1 -> holder.itemView.resources.getString(R.string.room2)
            2 -> holder.itemView.resources.getString(R.string.room3)
            3 -> holder.itemView.resources.getString(R.string.room4)
            4 -> holder.itemView.resources.getString(R.string.room5)
            5 -> holder.itemView.resources.getString(R.string.room6)
            6 -> holder.itemView.resources.getString(R.string.room7)
            7 -> holder.itemView.resources.getString(R.string.room8)
            8 -> holder.itemView.resources.getString(R.string.room9)
            else -> holder.itemView.resources.getString(R.string.room)
        }
        holder.binding.setInfoText(title);

        val partyMembers: ArrayList<PassengerItem> = passengerGroups[position]
        holder.passengerList.layoutManager =
            LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        // The room position goes to the nested adapter along with that room's passengers, so each
        // card's passenger list is tied to its room index.
        holder.passengerList.adapter = PassengerAdapter(partyMembers, user, fragment, trip, product, position)
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    /**
     * Puts a scanned passenger in place of the one at position of room roomPosition and redraws
     * that room.
     */
    fun updatePassenger(roomPosition: Int, position: Int, passengerItem: PassengerItem) {
        // roomPosition selects the group and position the passenger within it; rebinding that row
        // builds a new PassengerAdapter that shows the change.
        passengerGroups[roomPosition][position] = passengerItem
        notifyItemChanged(roomPosition)
    }

    fun getAllPassengers(): ArrayList<PassengerItem> {
        val list = ArrayList<PassengerItem>()
        // Rooms holding 2 and 1 passengers give a list of 3, with room 0's passengers first.
        for (group in passengerGroups) {
            list.addAll(group)
        }
        return list
    }
}
