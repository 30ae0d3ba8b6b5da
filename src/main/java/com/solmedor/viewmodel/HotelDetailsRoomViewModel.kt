/*
 * Holds a hotel's room offers with their error and loading state. getHotelRooms raises loading and
 * hands itself to the room callbacks, which clear loading and fill room or error.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomRequest
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomResponse
import com.solmedor.data.repository.HotelDetailsRepository2
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class HotelDetailsRoomViewModel @Inject constructor(
    val repository: HotelDetailsRepository2
) {
    private var tag: String = HotelDetailsRoomViewModel::class.java.name

    val room = MutableLiveData<HotelDetailsRoomResponse>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    /** Requests the hotel's room offers for the search; the callbacks fill room or error. */
    fun getHotelRooms(request: HotelDetailsRoomRequest) {
        // Raised before the repository call, because a callback may reset it to false during that
        // call.
        loading.value = true
        repository.loadHotelRooms(request, HotelDetailsRoomSuccessCallback(this), HotelDetailsRoomErrorCallback(this))
    }
}
