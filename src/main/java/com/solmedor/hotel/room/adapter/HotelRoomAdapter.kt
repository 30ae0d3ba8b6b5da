/*
 * Shows one editable row per hotel room, with adult and child counters and a nested list of child
 * age entries, and keeps the shared HotelRoomState in step with each click. Counts come from
 * HotelRoomState.rooms by position, while the size of the constructor's rooms list decides how
 * many rows exist and how many rooms are summed. Each bind recounts adultCount and childCount
 * across the rooms, and adding an adult or child is gated by PassengerNumbers.computeCanAdd on
 * those totals. After each bind and counter click, notifyCountChanged passes canAddRoom to the
 * CountListener, and room removal is handed to the RoomListener.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.hotel.room.HotelAgeOfChildItem
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.util.hotel.PassengerNumbers

/**
 * HotelRoomState.rooms must hold at least as many entries as rooms, since binding indexes it up to
 * rooms.size - 1.
 */
class HotelRoomAdapter(private val rooms: ArrayList<HotelRoomItem>, private val roomListener: RoomListener, private val childCallbacks: AgeOfChildAdapter.AgeSelectionListener, private val countListener: CountListener, private val context: Context)
    : RecyclerView.Adapter<HotelRoomAdapter.RoomViewHolder>() {
    private var tag = HotelRoomAdapter::class.java.name

    /**
     * Receives the whole rooms list when a row's remove button is tapped; the adapter itself
     * removes nothing.
     */
    interface RoomListener {
        fun onRoomsSelected(rooms: ArrayList<HotelRoomItem>)
    }

    interface CountListener {
        fun onCanAddChanged(canAdd: Boolean)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RoomViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_room, group, false)
        return RoomViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.adultCountText.text = HotelRoomState.rooms[position].adultNumber.toString()
        holder.childCountText.text = HotelRoomState.rooms[position].childNumber.toString()
        // Age rows are rebuilt only for a non-empty age list; otherwise the nested list keeps
        // whatever adapter it already had.
        val ageNumbers = HotelRoomState.rooms[position].ageOfChildList
        if (ageNumbers != null)
            if (ageNumbers!!.size > 0)
                setupChildAges(holder.childAgeList, HotelRoomState.rooms[position].ageOfChildList!!, position)
        // Totals are reset and summed over every room, e.g. rooms with 2 and 1 adults and 0 and 2
        // children give adultCount 3 and childCount 2.
        HotelRoomState.adultCount = 0
        HotelRoomState.childCount = 0
        if (rooms.size > 0) {
            for (i in 0 until rooms.size) {
                HotelRoomState.adultCount += HotelRoomState.rooms[i].adultNumber
                HotelRoomState.childCount += HotelRoomState.rooms[i].childNumber
            }
        }
        // Reported from the totals just recounted, not those left by the previous bind or click.
        notifyCountChanged()


        // Only the last row of a multi-room list shows the remove button, so rooms are dropped
        // from the end and a lone room offers none.
        if (rooms.size === 1) {
            holder.removeRoomButton.visibility = View.GONE
        } else if (rooms.size > 1) {
            if (position == rooms.size - 1) {
                holder.removeRoomButton.visibility = View.VISIBLE
            } else {
                holder.removeRoomButton.visibility = View.GONE
            }
        }


        holder.childAgeList.isNestedScrollingEnabled = true


        // on remove room clicked
        holder.removeRoomButton.setOnClickListener {
            // The tapped row's index is not passed on, only the list.
            roomListener.onRoomsSelected(rooms)
            if (rooms.size > 0) {

            }
        }

        // on adult add clicked
        holder.addAdultButton.setOnClickListener {
            // The click listeners capture the position given to this bind and act on that index of
            // HotelRoomState.rooms.
            val passengerNumbers = PassengerNumbers
            val result = passengerNumbers.computeCanAdd(HotelRoomState.adultCount, HotelRoomState.childCount, rooms.size)
            // A null canAddAdult counts as not allowed.
            if (result.canAddAdult != null && result.canAddAdult!!) {
                HotelRoomState.rooms[position].adultNumber++
                HotelRoomState.adultCount++
                holder.adultCountText.text = HotelRoomState.rooms[position].adultNumber.toString()
            }
            notifyCountChanged()
        }

        // on adult remove clicked
        holder.removeAdultButton.setOnClickListener {
            // Reads the shown count rather than the state and keeps at least one adult, e.g. at 1
            // the check is 0 > 0 and nothing changes.
            if (holder.adultCountText.text.toString().toInt() - 1 > 0) {
                HotelRoomState.rooms[position].adultNumber--
                HotelRoomState.adultCount--
                holder.adultCountText.text = (holder.adultCountText.text.toString().toInt() - 1).toString()
            }
            notifyCountChanged()
        }

        // on Child add clicked
        holder.addChildButton.setOnClickListener {
            val passengerNumbers = PassengerNumbers
            val result = passengerNumbers.computeCanAdd(HotelRoomState.adultCount, HotelRoomState.childCount, rooms.size)
            if (result.canAddChild != null && result.canAddChild!!) {
                // Caps children at 5 per room from the shown count, on top of the shared limit.
                if (holder.childCountText.text.toString().toInt() < 5) {
                    HotelRoomState.rooms[position].childNumber++
                    HotelRoomState.childCount++
                    holder.childCountText.text = HotelRoomState.rooms[position].childNumber.toString()
                    // At most one of these branches runs: the first grows the list, so the size-0
                    // check that follows fails. The new entry's id is the list's old size, so ids
                    // run 0, 1, 2. A null list gets no entry.
                    if (HotelRoomState.rooms[position].ageOfChildList != null)
                        if (HotelRoomState.rooms[position].ageOfChildList!!.size > 0) {
                            addChildAge(HotelRoomState.rooms[position].ageOfChildList!!.size, holder.childAgeList, position)
                            refreshRoomItem(position)
                        }
                    if (HotelRoomState.rooms[position].ageOfChildList?.size == 0) {
                        addChildAge(0, holder.childAgeList, position)
                        refreshRoomItem(position)
                    }
                }
            }
            notifyCountChanged()
        }

        // on child remove clicked
        holder.removeChildButton.setOnClickListener {
            // Removal is allowed while the shown count is at least 1, e.g. 1 - 1 = 0 passes and 0
            // - 1 fails.
            if (holder.childCountText.text.toString().toInt() - 1 >= 0) {
                HotelRoomState.rooms[position].childNumber--
                HotelRoomState.childCount--
                holder.childCountText.text = (holder.childCountText.text.toString().toInt() - 1).toString()
                if (HotelRoomState.rooms[position].ageOfChildList != null)
                    if (HotelRoomState.rooms[position].ageOfChildList!!.size > 0) {
                        // Drops the newest age entry and rebuilds the nested adapter so the age
                        // rows shrink with the child count.
                        HotelRoomState.rooms[position].ageOfChildList?.removeAt(HotelRoomState.rooms[position].ageOfChildList!!.size - 1)
                        setupChildAges(holder.childAgeList, HotelRoomState.rooms[position].ageOfChildList!!, position)
                    }
                if(HotelRoomState.rooms[position].ageOfChildList!=null){
                    var childCountAge=HotelRoomState.rooms[position].ageOfChildList!!.size
                }
            }
            notifyCountChanged()
        }
    }

    override fun getItemCount() = rooms.size

    class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        val removeRoomButton: TextView = view.findViewById(R.id.textView_remove_room)
        val addAdultButton: TextView = rootView.findViewById(R.id.textView_adult_add)
        val removeAdultButton: TextView = rootView.findViewById(R.id.textView_adult_remove)
        val addChildButton: TextView = rootView.findViewById(R.id.textView_child_add)
        val removeChildButton: TextView = rootView.findViewById(R.id.textView_child_remove)
        val adultCountText: TextView = rootView.findViewById(R.id.textView_adult_number)
        val childCountText: TextView = rootView.findViewById(R.id.textView_child_number)
        val childAgeList: RecyclerView = rootView.findViewById(R.id.recyclerView_childAge)
    }

    /**
     * Appends an age entry numbered i to the room's list, then rebuilds that room's age rows.
     */
    private fun addChildAge(i: Int, recyclerView: RecyclerView, holderPosition: Int) {
        val item = HotelAgeOfChildItem()
        item.id = i
        item.childNumber = i.toString()
        HotelRoomState.rooms[holderPosition].ageOfChildList?.add(item)
        HotelRoomState.rooms[holderPosition].ageOfChildList?.let { setupChildAges(recyclerView, it, holderPosition) }
    }

    // Passes the room's current child age list back through its setter
    private fun refreshRoomItem(position: Int) {
        HotelRoomState.rooms[position].ageOfChildList = HotelRoomState.rooms[position].ageOfChildList
    }

    /**
     * Each call installs a fresh vertical layout manager and a new AgeOfChildAdapter, passing the
     * room index as its position.
     */
    private fun setupChildAges(recyclerView: RecyclerView, itemList: ArrayList<HotelAgeOfChildItem>, roomId: Int) {
        recyclerView.layoutManager = LinearLayoutManager(context, 1, false)
        recyclerView.adapter = AgeOfChildAdapter(itemList, childCallbacks, context, position = roomId)
    }

    private fun notifyCountChanged() {
        val passengerNumbers = PassengerNumbers
        val result = passengerNumbers.computeCanAdd(HotelRoomState.adultCount, HotelRoomState.childCount, rooms.size)
        // A null canAddRoom leaves the listener uncalled, so it keeps its last reported value.
        if (result.canAddRoom != null) countListener.onCanAddChanged(result.canAddRoom!!)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView never hands one row's holder to
     * another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
