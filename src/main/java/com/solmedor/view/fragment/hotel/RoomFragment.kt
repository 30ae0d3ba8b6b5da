/*
 * Lets the user pick rooms and guests, keeping the room list in the shared HotelRoomState rather
 * than in the fragment. Adding or removing a room changes HotelRoomState.rooms and rebuilds the
 * RecyclerView with a new HotelRoomAdapter, which gets this fragment as its listeners. On opening,
 * confirmed rooms are restored, or else a single room with 2 adults is set up. Submit confirms the
 * rooms, copies the adult and child totals into the selection fields, and navigates up.
 */
package com.solmedor.view.fragment.hotel

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.hotel.room.adapter.AgeOfChildAdapter
import com.solmedor.hotel.room.adapter.HotelRoomAdapter
import java.util.ArrayList

class RoomFragment : BaseFragment(), AgeOfChildAdapter.AgeSelectionListener,
    HotelRoomAdapter.CountListener, HotelRoomAdapter.RoomListener {

    /**
     * Counts adds and removals made here; new room ids come from HotelRoomState.rooms.size
     * instead.
     */
    private var roomCount = 0

    @OnClick(R.id.layout_add_room)
    fun addRoomOnClick() {
        // The new id equals the current list size, so with rooms 0 and 1 the next room gets id 2,
        // and a removed last id is reused. A new room starts with 1 adult and 0 children.
        roomCount++
        var id = HotelRoomState.rooms.size
        val hotelItem = HotelRoomItem()
        hotelItem.id = id
        hotelItem.adultNumber = 1
        hotelItem.childNumber = 0
        hotelItem.ageOfChildList = arrayListOf()
        HotelRoomState.rooms.add(hotelItem)
        showRooms(HotelRoomState.rooms, context!!)
    }

    @OnClick(R.id.button_submit)
    fun submitOnClick() {
        HotelRoomState.confirmRooms()
        // selectedRoomIndex receives adultCount and selectedChildIndex receives childCount, both
        // as they stand after confirmRooms.
        HotelRoomState.selectedRoomIndex = HotelRoomState.adultCount
        HotelRoomState.selectedChildIndex = HotelRoomState.childCount
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView: View? = inflater.inflate(R.layout.fragment_room, container, false);
        // Binding wires the @OnClick handlers on layout_add_room and button_submit; without it
        // those clicks do nothing.
        ButterKnife.bind(this, rootView!!)
        // The root has to be focusable and focused to receive key events, otherwise the back-key
        // listener never fires.
        rootView.isFocusableInTouchMode = true;
        rootView.requestFocus();
        rootView.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        findNavController().navigateUp()
                        return@OnKeyListener true
                    }
                }
            }
            return@OnKeyListener false
        });
        return rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        this.view!!.findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(R.id.textView_back).text =
            "N"
        this.view!!.findViewById<View>(R.id.customToolbar_included)
            .findViewById<TextView>(R.id.textView_title).text = getString(R.string.rooms_guests)

        this.view!!.findViewById<View>(R.id.customToolbar_included)
            .findViewById<TextView>(R.id.textView_back).setOnClickListener {
            navigateBack(it)
        }

        // Rooms are reused only if confirmed earlier and non-empty. Otherwise the shared list is
        // replaced by one default room, discarding any unconfirmed rooms.
        if (HotelRoomState.roomsConfirmed && HotelRoomState.rooms.size > 0) {
            showRooms(HotelRoomState.rooms, context!!)
        } else {
            val hotelItem = HotelRoomItem()
            hotelItem.id = 0
            hotelItem.adultNumber = 2
            hotelItem.childNumber = 0
            hotelItem.ageOfChildList = arrayListOf()
            val roomList = arrayListOf<HotelRoomItem>(hotelItem)
            HotelRoomState.rooms = roomList
            showRooms(roomList, context!!)
            roomCount++
        }
    }

    private fun navigateBack(view: View) {

        findNavController().navigateUp()

    }


    /**
     * A new adapter is built on each call over the passed ArrayList instance itself, so when given
     * HotelRoomState.rooms both refer to one list.
     */
    private fun showRooms(hotelRoomItems: ArrayList<HotelRoomItem>, context: Context) {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager

        val hotelRoomAdapter: HotelRoomAdapter =
            HotelRoomAdapter(hotelRoomItems, this, this, this, context)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = hotelRoomAdapter
    }


    /**
     * The last room is always removed, whatever hotelRoomItems holds, so at least one room must
     * exist or removeAt(-1) throws. The loop subtracts only at the final index; for example, rooms
     * with 2 and 1 adults and an adultCount of 3 leave adultCount at 2.
     */
    override fun onRoomsSelected(hotelRoomItems: ArrayList<HotelRoomItem>) {
        // Take the last room's adults off the total before that room is removed
        for (i in 0 until HotelRoomState.rooms.size) {

            if (i == HotelRoomState.rooms.size - 1) {
                HotelRoomState.adultCount =
                    HotelRoomState.adultCount - HotelRoomState.rooms[i].adultNumber
            }
        }
        HotelRoomState.rooms.removeAt(HotelRoomState.rooms.size - 1)
        roomCount--
        showRooms(HotelRoomState.rooms, context!!)
    }

    /**
     * When adding is allowed, layout_add_room becomes clickable with the primary icon colour and
     * normal text colour. Otherwise it becomes unclickable and both texts use the disabled colour.
     */
    override fun onCanAddChanged(canIncrease: Boolean) {
        if (canIncrease) {
            view?.findViewById<ConstraintLayout>(R.id.layout_add_room)?.isClickable = true
            view?.findViewById<TextView>(R.id.textViewIcon_more)
                ?.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
            view?.findViewById<TextView>(R.id.textView_more)
                ?.setTextColor(requireActivity().resources.getColor(R.color.colorText))
        } else {
            view?.findViewById<ConstraintLayout>(R.id.layout_add_room)?.isClickable = false
            view?.findViewById<TextView>(R.id.textViewIcon_more)
                ?.setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
            view?.findViewById<TextView>(R.id.textView_more)
                ?.setTextColor(requireActivity().resources.getColor(R.color.colorTextDisable))
        }
    }

}
