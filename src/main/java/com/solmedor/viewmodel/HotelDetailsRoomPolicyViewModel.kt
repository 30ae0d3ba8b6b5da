package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyResponse
import com.solmedor.data.repository.HotelDetailsRoomPolicyRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

/**
 * Holds the room policy result of a hotel together with its error and loading state
 */
class HotelDetailsRoomPolicyViewModel @Inject constructor(
    val repository: HotelDetailsRoomPolicyRepository
) {
    private var tag: String = HotelDetailsRoomPolicyViewModel::class.java.name

    /**
     * Written by HotelDetailsRoomPolicySuccessCallback; error by the matching error callback, and
     * both clear loading first.
     */
    val policy = MutableLiveData<HotelDetailsRoomPolicyResponse>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()
}
