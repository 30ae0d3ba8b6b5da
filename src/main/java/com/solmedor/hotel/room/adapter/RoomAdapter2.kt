/*
 * Shows one editable row per hotel room, where the user raises or lowers adults and children and
 * sets an age for each child, keeping the shared BookingState in step. Counts are read from and
 * written to BookingState.hotelRooms by position, and BookingState.adults and children hold totals
 * that each bind recomputes over all rooms. Each click handler in the companion object checks
 * limits through PassengerNumbers.computeCanAdd, then updates the room entry, the totals and the
 * on-screen count. It then calls updateAddState so the AddStateListener learns whether another
 * room may be added. Child ages are listed by a nested AgeOfChildAdapter3 that is rebuilt whenever
 * the age list changes, and removing a room is handed to the RoomsListener.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.hotel.room.HotelAgeOfChildItem
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.pkg.booking.BookingState
import com.solmedor.util.hotel.PassengerNumbers

class RoomAdapter2(
    private val rooms: ArrayList<HotelRoomItem>,
    private val roomListener: RoomsListener,
    private val childAgeListener: AgeOfChildAdapter3.AgeSelectionListener,
    private val addStateListener: AddStateListener,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each position gets its own view type, so a holder is only reused for the same room index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = RoomViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_room, parent, false)
        )
        ButterKnife.bind(this, item.itemView)
        return item
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as RoomViewHolder

        // This runs before the totals are recomputed below, so it sees the totals as they stood
        // before this bind.
        updateAddState()

        // Counts come from BookingState.hotelRooms rather than rooms, so hotelRooms needs an entry
        // at every index of rooms or this throws IndexOutOfBoundsException.
        item.adultCountText?.text = BookingState.hotelRooms[position].adultNumber.toString()
        item.childCountText?.text = BookingState.hotelRooms[position].childNumber.toString()

        val ageItems = BookingState.hotelRooms[position].ageOfChildList
        // With a null or empty age list the nested list is not set up, so the row keeps whatever
        // child adapter it already had.
        if (ageItems != null && ageItems.size > 0) {
            setupChildList(item.childList!!, ageItems, position)
        }
        // Recompute the passenger totals over all rooms
        BookingState.adults = 0
        BookingState.children = 0
        // Rooms with 2 and 1 adults give adults = 3; because this runs on every bind, the totals
        // are rebuilt each time a row is shown.
        for (i in 0 until rooms.size) {
            BookingState.adults = BookingState.adults + BookingState.hotelRooms[i].adultNumber
            BookingState.children = BookingState.children + BookingState.hotelRooms[i].childNumber
        }


        // Only the last room of several can be removed
        if (rooms.size == 1) {
            // With one room the button is hidden, so that room cannot be removed from this row.
            item.removeRoomButton?.visibility = View.GONE
        } else if (rooms.size > 1) {
            if (position == rooms.size - 1) {
                item.removeRoomButton?.visibility = View.VISIBLE
            } else {
                item.removeRoomButton?.visibility = View.GONE

            }
        }

        item.childList?.isNestedScrollingEnabled = true

        // Nothing is removed here; the whole rooms list goes to RoomsListener, which decides what
        // changes and must notify the adapter itself.
        item.removeRoomButton?.setOnClickListener {
            notifyRoomsChanged(this)
        }

        item.addAdultButton?.setOnClickListener {
            // The lambdas capture the position of this bind, and the handlers use it to index
            // BookingState.hotelRooms.
            onAddAdultClick(this, position, item, it)
        }

        item.removeAdultButton?.setOnClickListener {
            onRemoveAdultClick(item, position, this, it)
        }

        item.addChildButton?.setOnClickListener {
            onAddChildClick(this, item, position, it)
        }

        item.removeChildButton?.setOnClickListener {
            onRemoveChildClick(item, position, this, it)
        }
    }

    /**
     * Each call creates a new vertical layout manager and a new AgeOfChildAdapter3 with the room
     * position, so every change to the age list rebuilds the nested list instead of notifying an
     * existing adapter.
     */
    private fun setupChildList(
        childList: RecyclerView,
        ageItems: ArrayList<HotelAgeOfChildItem>,
        position: Int
    ) {
        val layoutParams = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        childList.layoutManager = layoutParams

        val adapter = AgeOfChildAdapter3(ageItems, childAgeListener, context, position)
        childList.adapter = adapter

    }

    /**
     * Callers pass the current list size as i, so ages are numbered in order: with two ages
     * present the new one gets id 2 and childNumber "2". If the room's age list is null, nothing
     * is added and the nested list is not rebuilt.
     */
    private fun addChildAge(i: Int, recyclerView: RecyclerView, position: Int) {
        val ageItem = HotelAgeOfChildItem()
        ageItem.id = i
        ageItem.childNumber = i.toString()
        BookingState.hotelRooms[position].ageOfChildList?.add(ageItem)
        BookingState.hotelRooms[position].ageOfChildList?.let {
            setupChildList(recyclerView, it, position)
        }
    }

    /**
     * The listener is told only when computeCanAdd returns a non-null canAddRoom; otherwise it
     * keeps its last state.
     */
    private fun updateAddState() {
        val passengerNumbers = PassengerNumbers.computeCanAdd(
            BookingState.adults,
            BookingState.children,
            rooms.size
        )

        passengerNumbers.canAddRoom?.let { addStateListener.onAddStateChanged(it) }
    }

    interface RoomsListener {
        fun onRoomsChanged(rooms: ArrayList<HotelRoomItem>)
    }

    interface AddStateListener {
        fun onAddStateChanged(canAddRoom: Boolean)
    }

    class RoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val removeRoomButton: TextView

        val adultCountText: TextView

        val removeAdultButton: TextView

        val addAdultButton: TextView

        val childCountText: TextView

        val removeChildButton: TextView

        val addChildButton: TextView

        val childList: RecyclerView
        init {
            removeRoomButton = itemView.findViewById(R.id.textView_remove_room)
            adultCountText = itemView.findViewById(R.id.textView_adult_count)
            removeAdultButton = itemView.findViewById(R.id.textView_remove_adult)
            addAdultButton = itemView.findViewById(R.id.textView_add_adult)
            childCountText = itemView.findViewById(R.id.textView_child_count)
            removeChildButton = itemView.findViewById(R.id.textView_remove_child)
            addChildButton = itemView.findViewById(R.id.textView_add_child)
            childList = itemView.findViewById(R.id.recyclerView_child_age)
            
        }


    }

    companion object {

        private fun notifyRoomsChanged(adapter: RoomAdapter2) {

            adapter.roomListener.onRoomsChanged(adapter.rooms)
        }

        private fun onRemoveAdultClick(
            item: RoomViewHolder,
            position: Int,
            adapter: RoomAdapter2,
            view: View
        ) {
            // The count is read back from the TextView text, and one is subtracted only if at
            // least one adult remains, e.g. 2 becomes 1, but 1 stays 1.
            if (item.adultCountText?.text.toString().toInt() - 1 > 0) {
                BookingState.hotelRooms[position].adultNumber =
                    BookingState.hotelRooms[position].adultNumber - 1
                BookingState.adults = BookingState.adults - 1
                item.adultCountText?.text =
                    (item.adultCountText?.text.toString().toInt() - 1).toString()
            }
            adapter.updateAddState()
        }

        private fun onAddAdultClick(
            adapter: RoomAdapter2,
            position: Int,
            item: RoomViewHolder,
            view: View
        ) {
            // The check uses the totals over all rooms and the room count, not this room's adults,
            // so the adult limit applies across the whole booking.
            val passengerNumbers = PassengerNumbers.computeCanAdd(
                BookingState.adults,
                BookingState.children,
                adapter.rooms.size
            )
            // canAddAdult is nullable, and comparing it with true treats null as not allowed.
            if (passengerNumbers.canAddAdult == true) {
                BookingState.hotelRooms[position].adultNumber =
                    BookingState.hotelRooms[position].adultNumber + 1
                BookingState.adults = BookingState.adults + 1
                item.adultCountText?.text =
                    BookingState.hotelRooms[position].adultNumber.toString()
            }
            adapter.updateAddState()
        }

        private fun onAddChildClick(
            adapter: RoomAdapter2,
            item: RoomViewHolder,
            position: Int,
            view: View
        ) {
            val passengerNumbers = PassengerNumbers.computeCanAdd(
                BookingState.adults,
                BookingState.children,
                adapter.rooms.size
            )
            if (passengerNumbers.canAddChild == true) {
                // Besides the booking-wide check, each room is capped by its shown count: 4
                // children become 5, while 5 stays 5.
                if (item.childCountText?.text.toString().toInt() < 5) {
                    BookingState.hotelRooms[position].childNumber =
                        BookingState.hotelRooms[position].childNumber + 1
                    BookingState.children = BookingState.children + 1
                    item.childCountText?.text =
                        BookingState.hotelRooms[position].childNumber.toString()


                    // At most one age entry is added per click, with id equal to the current list
                    // size: a list of 2 gets id 2, and an empty list takes the second branch and
                    // gets id 0. The second check reads the list after the first branch, but a
                    // list that was non-empty stays non-empty, so it never runs twice. A null list
                    // gets no entry.
                    val sizeChildItemList = BookingState.hotelRooms[position].ageOfChildList
                    if (sizeChildItemList != null && sizeChildItemList.size > 0) {
                        adapter.addChildAge(
                            sizeChildItemList.size,
                            item.childList!!, position
                        )
                        updateRoomChildren(position)
                    }
                    val sizeChildItemList2 = BookingState.hotelRooms[position].ageOfChildList
                    if (sizeChildItemList2 != null && sizeChildItemList2.isEmpty()) {
                        adapter.addChildAge(0, item.childList!!, position)
                        updateRoomChildren(position)
                    }
                }
            }
            adapter.updateAddState()
        }

        private fun onRemoveChildClick(
            item: RoomViewHolder,
            position: Int,
            adapter: RoomAdapter2,
            view: View
        ) {
            // Removing is allowed down to zero: 1 becomes 0, while 0 stays 0.
            if (item.childCountText?.text.toString().toInt() - 1 >= 0) {
                BookingState.hotelRooms[position].childNumber =
                    BookingState.hotelRooms[position].childNumber - 1
                BookingState.children = BookingState.children - 1
                item.childCountText?.text =
                    (item.childCountText?.text.toString().toInt() - 1).toString()
                val mutList = BookingState.hotelRooms[position].ageOfChildList
                if (mutList != null && mutList.size > 0) {
                    // The last age is dropped, matching the one age appended per added child, and
                    // the nested list is then rebuilt from the shortened list.
                    mutList.removeAt(mutList.size - 1)
                    adapter.setupChildList(
                        item.childList!!,
                        mutList, position
                    )
                }
            }
            adapter.updateAddState()
        }

        private fun updateRoomChildren(position: Int) {
            BookingState.hotelRooms[position].ageOfChildList = BookingState.hotelRooms[position].ageOfChildList

        }
    }
}
