package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.hotel.details.api.HotelDetailsRequest
import com.solmedor.data.model.hotel.details.api.HotelDetailsResponse
import com.solmedor.data.repository.HotelDetailsRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

/**
 * Holds the details of a hotel together with their error and loading state
 */
class HotelDetailsViewModel @Inject constructor(
    val repository: HotelDetailsRepository
) {
    private var tag: String = HotelDetailsViewModel::class.java.name

    /**
     * Written by HotelDetailsSuccessCallback; error by HotelDetailsErrorCallback. Both clear
     * loading first and must run on the main thread.
     */
    val details = MutableLiveData<HotelDetailsResponse>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    /** Requests the hotel's details; the callbacks fill details or error. */
    fun getHotelDetails(request: HotelDetailsRequest) {
        loading.value = true
        repository.loadHotelDetails(request, HotelDetailsSuccessCallback(this), HotelDetailsErrorCallback(this))
    }
}
