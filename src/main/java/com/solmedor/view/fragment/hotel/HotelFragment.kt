/*
 * Provides the hotel search form, bound to the shared app view model. Check-in and check-out come
 * from AppState, and room and guest totals from HotelRoomState, which is given one two-adult room
 * if empty. Click handlers open the room, calendar and destination screens. Submit sets
 * TripStore.trip from a stored preference and then opens results. When the view is created, the
 * fragment marks Hotel as the current home graph screen and resets the result cache flags. If no
 * hotel route is stored, it sends the user straight to the destination picker with navigateHome
 * set.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.FragmentHotelBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.DateType
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.hotel.result.HotelResultCache
import com.solmedor.data.model.hotel.room.HotelRoomItem
import com.solmedor.data.model.hotel.room.HotelRoomState
import com.solmedor.util.AppState

class HotelFragment : BaseFragment() {
    private val className = HotelFragment::class.java.name
    private var _binding: FragmentHotelBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Suppress("Unused")
    @OnClick
    fun roomOnClick() {
        findNavController().navigateIfDestinationExists(R.id.action_hotel_to_room, null)
    }

    @Suppress("Unused")
    @OnClick
    fun calenderOnClick() {
        val args = Bundle()
        args.putParcelable("product", Product.HOTEL)
        args.putParcelable("dateType", DateType.RangeSelect)
        findNavController().navigateIfDestinationExists(R.id.action_hotel_to_calender, args)
    }

    @Suppress("Unused")
    @OnClick
    fun wheretoOnClick() {
        val args = Bundle()
        args.putParcelable("product", Product.HOTEL)
        findNavController().navigateIfDestinationExists(R.id.action_hotel_to_fromto, args)
    }

    @Suppress("Unused")
    @OnClick
    fun toolbarBackClick() {
        findNavController().navigateUp()
    }

    @Suppress("Unused")
    @OnClick
    fun submitClick() {
        val args = Bundle()
        args.putParcelable("product", Product.HOTEL)
        // The stored flag true means DOMESTIC and false means INTERNATIONAL. It is set before
        // navigating so the trip type is in place when results open.
        TripStore.trip = if (appViewModel.repository.preferences.getBoolean("tripTypeHotel")) Trip.DOMESTIC else Trip.INTERNATIONAL
        findNavController().navigateIfDestinationExists(R.id.action_hotel_to_result, args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hotel, container, false)
        binding.viewModel = appViewModel
        binding.checkIn = AppState.hotelStartShortDate
        binding.checkOut = AppState.hotelEndShortDate

        // Seeds a default search: with no rooms, the form shows a room count of 1 and an adult
        // total of 2.
        if (HotelRoomState.rooms.isEmpty()) {
            HotelRoomState.rooms.add(
                HotelRoomItem().apply {
                    adultNumber = 2
                },
            )
        }
        binding.roomNumber = "${HotelRoomState.rooms.size} ${getString(R.string.Room)}"
        // Totals are summed over all rooms, e.g. rooms with 2 and 1 adults show 3.
        binding.adultNumber = "${HotelRoomState.rooms.sumOf { it.adultNumber }} ${getString(R.string.Adult)}"
        binding.childNumber = "${HotelRoomState.rooms.sumOf { it.childNumber }} ${getString(R.string.Children)}"
        binding.helpNumberTxt.text = appViewModel.repository.preferences.getString("helpNumber", "")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.Hotel)
        HotelResultCache.resetRefreshed()
        HotelResultCache.resetCacheTime()
        // With no stored route, the user is sent to the destination picker at once, with
        // navigateHome set in the arguments.
        if (appViewModel.repository.getRouteDataValueHotel().isEmpty()) {
            val args = Bundle()
            args.putParcelable("product", Product.HOTEL)
            args.putBoolean("navigateHome", true)
            findNavController().navigateIfDestinationExists(R.id.action_hotel_to_fromto, args)
        }
        view.apply {
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    findNavController().navigateUp()
                    findNavController().navigateIfDestinationExists(R.id.homeGraph, null)
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }
}
