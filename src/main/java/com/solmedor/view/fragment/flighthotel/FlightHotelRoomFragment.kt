/*
 * Lets the user build the list of rooms and guests and pick a cabin class for a flight-plus-hotel
 * search. Every choice is kept in the shared FlightHotelDataStore, not in the fragment. When the
 * view is created it either restores the stored rooms, if the store is flagged and holds at least
 * one, or seeds a single two-adult room, and then repaints the cabin labels from the stored type.
 * A RoomAdapter shows the rooms and calls back here when a room is removed or when adding becomes
 * allowed or blocked. Each change to the room list rebuilds the adapter over the list. Submitting
 * flags the store so that the next visit restores the rooms instead of reseeding them, then
 * navigates up.
 */
package com.solmedor.view.fragment.flighthotel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.hotel.room.adapter.AgeOfChildAdapter2.AgeSelectionListener
import com.solmedor.hotel.room.adapter.RoomAdapter
import com.solmedor.hotel.room.adapter.RoomAdapter.CanAddListener
import com.solmedor.hotel.room.adapter.RoomAdapter.RoomsListener
import com.solmedor.viewmodel.ValidationHelper

/**
 * Registers itself as all three adapter listeners in setupRecyclerView, so adapter callbacks
 * arrive on this instance and act on its view and roomCount.
 */
class FlightHotelRoomFragment : BaseFragment(),
    AgeSelectionListener,
    RoomsListener,
    CanAddListener {

    /**
     * Is set to the stored room count when rooms are restored, goes up by one when a room is
     * seeded or added and down by one when onRoomsChanged removes one. It is passed to
     * validateArgs as a string.
     */
    private var roomCount = 0


    /**
     * Backs the toolbar back button; the view argument is not used. It pops one destination as
     * submitOnClick does, but without calling markFlagged.
     */
    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Appends a room with one adult and no children to the stored list, then rebuilds the list.
     * The new room's id is the list size before the append, so with two stored rooms the new one
     * gets id 2.
     */
    @OnClick
    fun addRoomOnClick() {
        roomCount++
        val size = FlightHotelDataStore.rooms().size
        val item = HotelRoomItem()
        item.id = size
        item.adultNumber = 1
        item.childNumber = 0
        item.ageOfChildList = ArrayList()
        FlightHotelDataStore.rooms().add(item)
        // Attaches a new adapter over the store's list instead of notifying the old one, so the
        // added row is shown.
        setupRecyclerView(
            view!!.findViewById(R.id.recyclerView),
            FlightHotelDataStore.rooms(),
            context!!
        )
    }

    /**
     * Gives the economy label colorText and dims the other two labels with colorTextDisable. It
     * shows only the economy mark, then records the choice in the store.
     */
    @OnClick
    fun economyOnClick() {
        view!!.findViewById<TextView>(R.id.textView_economy)
            .setTextColor(requireActivity().resources.getColor(R.color.colorText))
        view!!.findViewById<TextView>(R.id.textView_business_class)
            .setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
        view?.findViewById<TextView>(R.id.textView_first_class)
            ?.setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
        view!!.findViewById<TextView>(R.id.textView_economy_mark).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.textView_premium_business_class_mark).visibility =
            View.INVISIBLE
        view!!.findViewById<TextView>(R.id.textView_premium_first_class_mark).visibility =
            View.INVISIBLE

        // The store, not the labels, is what onViewCreated reads back to repaint the labels on the
        // next visit.
        FlightHotelDataStore.setFlightType(FlightType.Economy)
    }

    /**
     * Follows the economy pattern for business class. When the view is gone, the safe calls skip
     * the views, but the store is still updated.
     */
    @OnClick
    fun businessClassOnClick() {
        view?.findViewById<TextView>(R.id.textView_economy)
            ?.setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
        view?.findViewById<TextView>(R.id.textView_business_class)
            ?.setTextColor(requireActivity().resources.getColor(R.color.colorText))
        view?.findViewById<TextView>(R.id.textView_first_class)
            ?.setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
        view?.findViewById<TextView>(R.id.textView_economy_mark)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(R.id.textView_premium_business_class_mark)?.visibility =
            View.VISIBLE
        view?.findViewById<TextView>(R.id.textView_premium_first_class_mark)?.visibility =
            View.INVISIBLE

        FlightHotelDataStore.setFlightType(FlightType.BusinessClass)
    }

    /**
     * Follows the same pattern for first class: only its label gets colorText, and only the
     * first-class mark is visible.
     */
    @OnClick
    fun firstClassOnClick() {
        view?.findViewById<TextView>(R.id.textView_economy)
            ?.setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
        view?.findViewById<TextView>(R.id.textView_business_class)
            ?.setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
        view?.findViewById<TextView>(R.id.textView_first_class)
            ?.setTextColor(requireActivity().resources.getColor(R.color.colorText))
        view?.findViewById<TextView>(R.id.textView_economy_mark)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(R.id.textView_premium_business_class_mark)?.visibility =
            View.INVISIBLE
        view?.findViewById<TextView>(R.id.textView_premium_first_class_mark)?.visibility =
            View.VISIBLE

        FlightHotelDataStore.setFlightType(FlightType.FirstClass)
    }

    /**
     * Confirms the selection. It marks the store so that onViewCreated restores these rooms next
     * time, writes the store's current adult and child counts back through their setters, and then
     * leaves the screen.
     */
    @OnClick
    fun submitOnClick() {
        FlightHotelDataStore.markFlagged()
        FlightHotelDataStore.setAdultCount(FlightHotelDataStore.adultCount())
        FlightHotelDataStore.setChildCount(FlightHotelDataStore.childCount())
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flight_hotel_room, container, false)
    }

    /**
     * Sets up the toolbar and fills the room list from the store. It then repaints the cabin class
     * and finally reports the room state to ValidationHelper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Toolbar
        val toolbarBackButton = view.findViewById<View>(R.id.customToolbar_included)
            .findViewById<TextView>(R.id.textView_back)
        toolbarBackButton.text = "N"
        toolbarBackButton.setOnClickListener { navigateBack(it) }
        view.findViewById<View>(R.id.customToolbar_included)
            .findViewById<TextView>(R.id.textView_title).text = getString(R.string.rooms_guests)

        //Check previous rooms data
        if (FlightHotelDataStore.isFlagged && FlightHotelDataStore.rooms().size > 0) {
            setupRecyclerView(
                view.findViewById(R.id.recyclerView),
                FlightHotelDataStore.rooms(),
                context!!
            )
            // roomCount mirrors the restored list: three stored rooms give 3.
            roomCount = FlightHotelDataStore.rooms().size
        } else {
            //Setup at least a room data
            val headRoom = HotelRoomItem()
            headRoom.id = 0
            // The first room starts with two adults, while rooms added later start with one.
            headRoom.adultNumber = 2
            headRoom.childNumber = 0
            headRoom.ageOfChildList = ArrayList()
            val rooms = ArrayList<HotelRoomItem>()
            rooms.add(headRoom)
            // Stores the seeded list before the adapter is built, so later reads from the store
            // see this one room.
            FlightHotelDataStore.setRooms(rooms)
            setupRecyclerView(view.findViewById(R.id.recyclerView), rooms, context!!)
            // On a fresh fragment this takes roomCount from its initial 0 to 1.
            roomCount++
        }

        //Restore the selected flight type
        when (FlightHotelDataStore.flightType()) {
            FlightType.Economy -> {
                view.findViewById<TextView>(R.id.textView_economy)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorText))
                view.findViewById<TextView>(R.id.textView_business_class)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
                view.findViewById<TextView>(R.id.textView_first_class)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
                view.findViewById<TextView>(R.id.textView_economy_mark).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.textView_premium_business_class_mark).visibility =
                    View.INVISIBLE
                view.findViewById<TextView>(R.id.textView_premium_first_class_mark).visibility =
                    View.INVISIBLE
            }
            FlightType.BusinessClass -> {
                view.findViewById<TextView>(R.id.textView_economy)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
                view.findViewById<TextView>(R.id.textView_business_class)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorText))
                view.findViewById<TextView>(R.id.textView_first_class)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
                view.findViewById<TextView>(R.id.textView_economy_mark).visibility = View.INVISIBLE
                view.findViewById<TextView>(R.id.textView_premium_business_class_mark).visibility =
                    View.VISIBLE
                view.findViewById<TextView>(R.id.textView_premium_first_class_mark).visibility =
                    View.INVISIBLE
            }
            FlightType.FirstClass -> {
                view.findViewById<TextView>(R.id.textView_economy)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
                view.findViewById<TextView>(R.id.textView_business_class)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
                view.findViewById<TextView>(R.id.textView_first_class)
                    .setTextColor(requireActivity().resources.getColor(R.color.colorText))
                view.findViewById<TextView>(R.id.textView_economy_mark).visibility = View.INVISIBLE
                view.findViewById<TextView>(R.id.textView_premium_business_class_mark).visibility =
                    View.INVISIBLE
                view.findViewById<TextView>(R.id.textView_premium_first_class_mark).visibility =
                    View.VISIBLE
            }
        }

        bindViews()

        // Passes the language, the store's room summary with the adult string appended, roomCount
        // as text and this fragment's name. Because this runs after the branch above, roomCount
        // here is "1" after seeding or the stored size after a restore.
        ValidationHelper.validateArgs(
            appViewModel.repository.getLanguage(),
                FlightHotelDataStore.roomsSummary() + getString(R.string.adult),
                roomCount.toString(), "FlightHotelRoomFragment"
            )
    }

    /**
     * Builds a new vertical LinearLayoutManager and a new RoomAdapter on each call, with this
     * fragment as the child, rooms and can-add listener. The adapter works on roomList itself,
     * which each caller either takes from the store or hands to it.
     */
    private fun setupRecyclerView(
        rv: RecyclerView,
        roomList: ArrayList<HotelRoomItem>,
        context: Context
    ) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.layoutManager = layoutManager

        val roomAdapter = RoomAdapter(
            rooms = roomList,
            childListener = this,
            roomsListener = this,
            canAddListener = this,
            context = context
        )
        rv.adapter = roomAdapter
    }

    /**
     * Called by the adapter when a room is removed. It first adjusts the adult total, then always
     * drops the last stored room and rebuilds the list.
     */
    override fun onRoomsChanged(rooms: ArrayList<HotelRoomItem>) {
        if (FlightHotelDataStore.rooms().size > 0) {
            // The loop acts only at the last index. For example, with three rooms it acts when i
            // is 2, and if adultCount() is 5 and that room has 2 adults, subtractAdults receives
            // 3.
            for (i in 0 until FlightHotelDataStore.rooms().size) {
                if (i == FlightHotelDataStore.rooms().size - 1) {
                    //Subtract adult count from last room
                    FlightHotelDataStore.apply {
                        subtractAdults(adultCount() - rooms()[i].adultNumber)
                    }
                }
            }
        }

        //Remove last added room
        FlightHotelDataStore.rooms().removeAt(FlightHotelDataStore.rooms().size - 1)
        // Falls by one with each removal, so it keeps matching the list size, just as
        // addRoomOnClick raises it with each add.
        roomCount--
        setupRecyclerView(
            view!!.findViewById(R.id.recyclerView),
            FlightHotelDataStore.rooms(),
            context!!
        )
    }

    /**
     * Called by the adapter with whether another room may be added. False stops the add-room
     * layout from taking clicks and dims its icon and text. True restores colorPrimary for the
     * icon and colorText for the label. Safe calls make it a no-op when the view is gone.
     */
    override fun onCanAddChanged(canAdd: Boolean) {

        view?.findViewById<ConstraintLayout>(R.id.layout_add_room)?.isClickable = canAdd
        view?.findViewById<TextView>(R.id.textViewIcon_more)?.setTextColor(
            requireActivity().resources.getColor(
                if (canAdd) R.color.colorPrimary else R.color.colorTextDisable
            )
        )
        view?.findViewById<TextView>(R.id.textView_more)?.setTextColor(
            requireActivity().resources.getColor(
                if (canAdd) R.color.colorText else R.color.colorTextDisable
            )
        )
    }
}
