/*
 * Lets the user set rooms and guests for a package booking by editing the list of HotelRoomItem
 * objects kept in the shared BookingState. The list is shown through a RoomAdapter2 in a vertical
 * RecyclerView, and the fragment fills all three of the adapter's listener slots itself. Removing
 * a room and toggling the add-room control come back through onRoomsChanged and onAddStateChanged.
 * Every change to the list rebuilds the adapter over the same BookingState list. The toolbar back
 * label and the hardware back key both navigate up, and a submit marks the state as loaded, which
 * decides whether the next visit reuses the rooms or starts over.
 */
package com.solmedor.view.fragment.pkg

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.pkg.booking.BookingState
import com.solmedor.hotel.room.adapter.AgeOfChildAdapter3
import com.solmedor.hotel.room.adapter.RoomAdapter2

class PackageRoomFragment : BaseFragment(), AgeOfChildAdapter3.AgeSelectionListener,
    RoomAdapter2.AddStateListener, RoomAdapter2.RoomsListener {
    private var roomCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_room, container, false)
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        view.findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(R.id.textView_back).text = "N"
        view.findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(R.id.textView_back).setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        view.findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(R.id.textView_title).text = getString(R.string.rooms_guests)
        // Rooms from an earlier visit are reused only after a submit has marked the data loaded
        // and at least one room exists; otherwise the list is replaced by a single default room
        // with two adults and no children, whose id 0 matches its position.
        if (BookingState.isDataLoaded() && BookingState.hotelRooms.size > 0) {
            setupRecycler(
                view.findViewById<RecyclerView>(R.id.recyclerView),
                BookingState.hotelRooms,
                context!!
            )
        } else {
            val hotelRoomItem = HotelRoomItem()
            hotelRoomItem.id = 0
            hotelRoomItem.adultNumber = 2
            hotelRoomItem.childNumber = 0
            hotelRoomItem.ageOfChildList = ArrayList()
            val hotelRoomItems = ArrayList<HotelRoomItem>()
            hotelRoomItems.add(hotelRoomItem)
            BookingState.hotelRooms = hotelRoomItems
            setupRecycler(
                view.findViewById<RecyclerView>(R.id.recyclerView),
                hotelRoomItems,
                context!!
            )
            roomCount++
        }
        // The root view has to be focusable in touch mode and hold focus, or it would not receive
        // the key events handled below.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only the press of back navigates and is consumed; the matching release and every
                // other key return false and go on to normal handling.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    NavHostFragment.findNavController(
                        this@PackageRoomFragment
                    ).navigateUp()
                    return true
                }
                return false
            }
        })
        return view
    }

    @OnClick
    fun submitOnClick() {
        // Marking the data loaded is what lets onCreateView keep the edited rooms on the next
        // visit instead of seeding them again.
        BookingState.markDataLoaded()
        BookingState.infants = BookingState.adults
        BookingState.rooms = BookingState.children
        NavHostFragment
            .findNavController(this).navigateUp()
    }

    @OnClick
    fun addRoomOnClick() {
        roomCount++
        val hotelRoomItem = HotelRoomItem()
        // The new id is the list size before the add, so with rooms 0 and 1 present the new room
        // gets id 2; ids keep following positions as long as rooms are removed only from the end,
        // as onRoomsChanged does.
        hotelRoomItem.id = BookingState.hotelRooms.size
        // An added room starts with one adult, unlike the seeded first room, which starts with
        // two.
        hotelRoomItem.adultNumber = 1
        hotelRoomItem.childNumber = 0
        hotelRoomItem.ageOfChildList = ArrayList()
        BookingState.hotelRooms.add(
            hotelRoomItem
        )
        // A new adapter over the same list is bound so the added room appears.
        setupRecycler(
            view!!.findViewById<RecyclerView>(R.id.recyclerView),
            BookingState.hotelRooms,
            context!!
        )
    }

    private fun setupRecycler(
        recyclerView: RecyclerView,
        hotelRoomItems: ArrayList<HotelRoomItem>,
        context: Context
    ) {
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        recyclerView.layoutManager = LinearLayoutManager(context, 1, false)
        // At every call site in this class the list passed here is BookingState.hotelRooms itself,
        // so the adapter is built over the shared state list.
        val roomAdapter = RoomAdapter2(
            hotelRoomItems,
            this,
            this,
            this,
            context
        )
        recyclerView.adapter = roomAdapter
    }

    /**
     * Works on BookingState rather than on the argument: it subtracts the last room's adults from
     * BookingState.adults and then removes that room; with rooms of 2 and 1 adults and a total of
     * 3, the total becomes 2 and one room remains.
     */
    override fun onRoomsChanged(hotelRoomItems: ArrayList<HotelRoomItem>) {
        if (BookingState.hotelRooms.size > 0) {
            var i = 0
            val itemsSize = BookingState.hotelRooms.size
            do {
                val index = i++
                // Only the last room's adults are taken off the total before it is removed
                if (index == BookingState.hotelRooms.size - 1)
                    BookingState.adults =
                        BookingState.adults - BookingState.hotelRooms[index].adultNumber
            } while (i < itemsSize)
        }
        BookingState.hotelRooms.removeAt(BookingState.hotelRooms.size - 1)
        roomCount--
        setupRecycler(
            view!!.findViewById<RecyclerView>(R.id.recyclerView),
            BookingState.hotelRooms,
            context!!
        )
    }

    /**
     * Listener callback from RoomAdapter2.AddStateListener that turns the add-room row on or off.
     * When enabled, the row becomes clickable, its icon is coloured primary and its label gets the
     * text colour. When disabled, the row stops taking clicks and both are greyed. Each lookup
     * goes through view?.let and a nullable findViewById, so a missing view or widget is skipped.
     */
    override fun onAddStateChanged(enabled: Boolean) {
        var layoutAddRoom: ConstraintLayout? = null
        if (enabled) {
            view?.let {
                layoutAddRoom = it.findViewById(R.id.layout_add_room)
            }
            if (layoutAddRoom != null)
                layoutAddRoom!!.isClickable = true
            view?.let {
                it.findViewById<TextView?>(R.id.textViewIcon_more)?.setTextColor(
                    requireActivity().getResources().getColor(R.color.colorPrimary)
                )
            }
            view?.let {
                it.findViewById<TextView?>(R.id.textView_more)?.setTextColor(
                    requireActivity().getResources().getColor(R.color.colorText)
                )
            }
        } else {
            view?.let {
                layoutAddRoom = it.findViewById(R.id.layout_add_room)
            }
            if (layoutAddRoom != null)
                layoutAddRoom!!.isClickable = false
            view?.let {
                it.findViewById<TextView?>(R.id.textViewIcon_more)?.setTextColor(
                    requireActivity().getResources().getColor(R.color.colorTextDisable)
                )
            }
            view?.let {
                it.findViewById<TextView?>(R.id.textView_more)?.setTextColor(
                    requireActivity().getResources().getColor(R.color.colorTextDisable)
                )
            }
        }
    }

}
