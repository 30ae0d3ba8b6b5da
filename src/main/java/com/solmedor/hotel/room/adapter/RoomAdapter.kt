/*
 * Lets the user set adults and children per hotel room, keeping counts in FlightHotelDataStore
 * while the adapter's own rooms list supplies the row count and is passed to roomsListener. Each
 * bind reads its room from FlightHotelDataStore.rooms() at the same position, rebuilds the store's
 * adult and child totals from all rooms, and wires plus/minus buttons that change both that room
 * and the running totals. PassengerNumbers.computeCanAdd, fed those totals and the room count,
 * gates each increase, and updateCanAdd reports whether another room may be added after every
 * change. Child ages live in each room's ageOfChildList and are shown by a nested
 * AgeOfChildAdapter2 rebuilt whenever that list changes.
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
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.hotel.room.HotelAgeOfChildItem
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.util.hotel.PassengerNumbers

/**
 * FlightHotelDataStore.rooms() must hold at least rooms.size entries, since every bind and click
 * indexes it with positions from this list.
 */
class RoomAdapter(private val rooms: ArrayList<HotelRoomItem>,
                  private val roomsListener: RoomsListener,
                  private val childListener: AgeOfChildAdapter2.AgeSelectionListener,
                  private val canAddListener: CanAddListener,
                  private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val className = RoomAdapter::class.java.name

    /**
     * Called by the close icon with the whole list; the adapter itself removes nothing.
     */
    interface RoomsListener {
        fun onRoomsChanged(rooms: ArrayList<HotelRoomItem>)
    }

    /**
     * Receives canAddRoom only when computeCanAdd returns a non-null value.
     */
    interface CanAddListener {
        fun onCanAddChanged(canAdd: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room, parent, false)
        ButterKnife.bind(this, view)
        return RoomViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: RoomViewHolder = holder as RoomViewHolder

        // Shown counts come from the store's room at this position, not from rooms[position].
        viewHolder.adultCountText?.text = FlightHotelDataStore.rooms().get(position).adultNumber.toString()
        viewHolder.childCountText?.text = FlightHotelDataStore.rooms().get(position).childNumber.toString()
        FlightHotelDataStore.rooms().get(position).ageOfChildList?.let { hotelAgeOfChildItems ->
            if (hotelAgeOfChildItems.size > 0) {
                setupChildRecycler(viewHolder.childRecycler!!, hotelAgeOfChildItems, position)
            }
        }
        // Totals are zeroed and re-summed over every room on each bind, so edits in other rows are
        // included; e.g. rooms with 2 and 1 adults and 0 and 2 children give totals 3 and 2.
        FlightHotelDataStore.setAdultCount(0)
        FlightHotelDataStore.setChildCount(0)
        for (i in rooms.indices) {
            FlightHotelDataStore.setAdultCount(FlightHotelDataStore.adultCount() + FlightHotelDataStore.rooms().get(i).adultNumber)
            FlightHotelDataStore.setChildCount(FlightHotelDataStore.childCount() + FlightHotelDataStore.rooms().get(i).childNumber)
        }
        // Reported from the totals just rebuilt, not those left by the previous bind or click.
        updateCanAdd()
        // One room hides the close icon; with several only the last row shows it, e.g. three rooms
        // show it at position 2 only.
        if (rooms.size == 1) {
            viewHolder.closeIcon?.setVisibility(View.GONE)
        } else if (rooms.size > 1) {
            viewHolder.closeIcon?.setVisibility(
                if (position == rooms.size - 1) View.VISIBLE else View.GONE
            )
        }
        viewHolder.childRecycler?.isNestedScrollingEnabled = true
        // The click does not say which row was tapped; roomsListener gets the list as it stands.
        viewHolder.closeIcon?.setOnClickListener {
            rooms.size
            roomsListener.onRoomsChanged(rooms)
        }
        // Listeners capture the bind-time position, so each click edits the store's room at that
        // index. An adult is added only when canAddAdult is exactly true; null counts as no.
        viewHolder.adultPlusButton?.setOnClickListener {
            PassengerNumbers
            val canAdd =
                PassengerNumbers.computeCanAdd(FlightHotelDataStore.adultCount(),
                    FlightHotelDataStore.childCount(),
                    rooms.size)
            if (canAdd.canAddAdult == true) {
                FlightHotelDataStore.rooms().get(position).adultNumber++
                FlightHotelDataStore.setAdultCount(FlightHotelDataStore.adultCount() + 1)
                viewHolder.adultCountText?.setText(FlightHotelDataStore.rooms().get(position)
                    .adultNumber.toString())
            }
            updateCanAdd()
        }
        viewHolder.adultMinusButton?.setOnClickListener {
            // The floor is read from the displayed text: the count drops only while the result
            // stays above zero, so text 1 gives 0 and the press is refused, keeping one adult per
            // room.
            if (viewHolder.adultCountText?.getText().toString().toInt() - 1 > 0) {
                FlightHotelDataStore.rooms().get(position).adultNumber--
                FlightHotelDataStore.setAdultCount(FlightHotelDataStore.adultCount() - 1)
                viewHolder.adultCountText?.setText((viewHolder.adultCountText?.getText().toString().toInt() - 1).toString())
            }
            // Runs whether or not the count changed, so the room limit is re-reported on every
            // press.
            updateCanAdd()
        }
        viewHolder.childPlusButton?.setOnClickListener {
            PassengerNumbers
            val canAdd =
                PassengerNumbers.computeCanAdd(FlightHotelDataStore.adultCount(),
                    FlightHotelDataStore.childCount(),
                    rooms.size)
            // Besides the shared limit, each room is capped at five children by its displayed
            // count: at 4 the press is accepted, at 5 it is ignored.
            if (canAdd.canAddChild == true) {
                val childNum: Int = viewHolder.childCountText?.getText().toString().toInt()
                if (childNum < 5) {
                    FlightHotelDataStore.rooms().get(position).childNumber =
                        FlightHotelDataStore.rooms().get(position).childNumber + 1
                    FlightHotelDataStore.setChildCount(FlightHotelDataStore.childCount() + 1)
                    viewHolder.childCountText?.setText(FlightHotelDataStore.rooms().get(position)
                        .childNumber.toString())
                    // An age entry is appended only when the room has an age list; its id is the
                    // list size before the add, so entries get ids 0, 1, 2 in order.
                    FlightHotelDataStore.rooms().get(position).ageOfChildList?.let { hotelAgeOfChildItems ->
                        val recycler: RecyclerView = viewHolder.childRecycler!!
                        if (hotelAgeOfChildItems.size > 0) {
                            addChild(hotelAgeOfChildItems.size, recycler, position)
                        } else {
                            addChild(0, recycler, position)
                        }
                        refreshAges(position)
                    }
                }
            }
            updateCanAdd()
        }
        viewHolder.childMinusButton?.setOnClickListener {
            // Children may go down to zero; the last age entry is dropped to keep the list in
            // step, and the nested recycler is rebuilt from it.
            if (viewHolder.childCountText?.getText().toString().toInt() - 1 >= 0) {
                FlightHotelDataStore.rooms().get(position).childNumber =
                    FlightHotelDataStore.rooms().get(position).childNumber - 1
                FlightHotelDataStore.setChildCount(FlightHotelDataStore.childCount() - 1)
                viewHolder.childCountText?.setText((viewHolder.childCountText?.getText().toString().toInt() - 1).toString())
                FlightHotelDataStore.rooms().get(position).ageOfChildList
                    ?.let { hotelAgeOfChildItems ->
                        if (hotelAgeOfChildItems.size > 0) {
                            hotelAgeOfChildItems.removeAt(hotelAgeOfChildItems.size - 1)
                            setupChildRecycler(viewHolder.childRecycler!!, hotelAgeOfChildItems, position)
                        }
                    }
                FlightHotelDataStore.rooms().get(position).ageOfChildList?.size
            }
            updateCanAdd()
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    /**
     * Each position is its own view type, and RecyclerView pools holders per view type, so a
     * holder is only reused for the position it was built for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The age argument is the list index chosen by the child plus handler and becomes both id and
     * childNumber text, e.g. 2 gives id 2 and "2".
     */
    private fun addChild(age: Int, view: RecyclerView, position: Int) {
        val item = HotelAgeOfChildItem()
        item.id = age
        item.childNumber = (age.toString())
        FlightHotelDataStore.rooms().get(position).ageOfChildList?.add(item)
        FlightHotelDataStore.rooms().get(position).ageOfChildList?.let { hotelAgeOfChildItems ->
            setupChildRecycler(view, hotelAgeOfChildItems, position)
        }
    }

    private fun refreshAges(position: Int){
        val room = FlightHotelDataStore.rooms().get(position)
        room.ageOfChildList = FlightHotelDataStore.rooms().get(position).ageOfChildList

    }

    /**
     * Each call replaces the layout manager and creates a new AgeOfChildAdapter2 with the room
     * position and childListener, instead of notifying an existing adapter.
     */
    private fun setupChildRecycler(
        view: RecyclerView,
        lists: ArrayList<HotelAgeOfChildItem>,
        position: Int,
    ) {
        val lm = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        view.layoutManager = lm
        view.adapter = AgeOfChildAdapter2(lists, childListener, context, position)
    }

    /**
     * Reads the stored totals, so callers change those first; onBindViewHolder re-sums them just
     * before calling.
     */
    private fun updateCanAdd() {
        PassengerNumbers
        val canAdd =
            PassengerNumbers.computeCanAdd(FlightHotelDataStore.adultCount(),
                FlightHotelDataStore.childCount(),
                rooms.size)
        canAdd.canAddRoom?.let { canAddListener.onCanAddChanged(it) }
    }

    /**
     * Hold a reference to the views for each data item at a position.
     */
    class RoomViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * View fields are nullable because findViewById may return null; callers use safe calls,
         * but childRecycler is asserted non-null where the nested list is set up.
         */
        private val rootView: View
        private var inflatedView: View? = null
        var closeIcon: TextView? = null
        var adultPlusButton: TextView? = null
        var adultMinusButton: TextView? = null
        var childPlusButton: TextView? = null
        var childMinusButton: TextView? = null
        var adultCountText: TextView? = null
        var childCountText: TextView? = null
        var childRecycler: RecyclerView? = null

        init {
            this.rootView = rootView
            inflatedView =
                LayoutInflater.from(rootView.context).inflate(R.layout.item_room, null, false)

            // Views are first looked up in a separately inflated copy, then replaced by the holder's own views.
            this.closeIcon = inflatedView!!.findViewById(R.id.textViewIcon_close)
            this.adultPlusButton = inflatedView!!.findViewById(R.id.textView_premium_adult_plus_mark)
            this.adultMinusButton = inflatedView!!.findViewById(R.id.textView_premium_adult_minus_mark)
            this.childPlusButton = inflatedView!!.findViewById(R.id.textView_premium_child_plus_mark)
            this.childMinusButton = inflatedView!!.findViewById(R.id.textView_premium_child_minus_mark)
            this.adultCountText = inflatedView!!.findViewById(R.id.textView_adult_number)
            this.childCountText = inflatedView!!.findViewById(R.id.textView_child_number)
            this.childRecycler = inflatedView!!.findViewById(R.id.recyclerView_child)

            this.inflatedView = rootView.findViewById(R.id.item_room)
            this.closeIcon = rootView.findViewById(R.id.textViewIcon_close)
            this.adultPlusButton = rootView.findViewById(R.id.textView_premium_adult_plus_mark)
            this.adultMinusButton = rootView.findViewById(R.id.textView_premium_adult_minus_mark)
            this.childPlusButton = rootView.findViewById(R.id.textView_premium_child_plus_mark)
            this.childMinusButton = rootView.findViewById(R.id.textView_premium_child_minus_mark)
            this.adultCountText = rootView.findViewById(R.id.textView_adult_number)
            this.childCountText = rootView.findViewById(R.id.textView_child_number)
            this.childRecycler = rootView.findViewById(R.id.recyclerView_child)
        }
    }
}
