package com.solmedor.viewmodel

import androidx.lifecycle.aa
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchRequest
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchResponse
import com.solmedor.data.model.hotel.filter.HotelFilter
import com.solmedor.data.repository.FlightHotelRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class FlightHotelSearchViewModel @Inject constructor(
    private val repository: FlightHotelRepository
) {

    /**
     * searchResult and searchState each take only one outcome. loading gets false on either path
     * before the outcome is passed.
     */
    val searchResult = aa<FlightHotelSearchResponse>()
    val searchState = aa<ApiResource<Any>>()
    val loading = aa<Boolean>()

    var hotelFilter=aa<HotelFilter?>()
    var pendingHotelFilter = aa<HotelFilter?>()


    fun searchFlightHotel(request: FlightHotelSearchRequest) {
        loading.a(true)

        repository.searchFlightHotel(
            request = request,
            onSuccess = {
                loading.a(false)
                searchResult.a(it)
            },
            onError = {
                loading.a(false)
                searchState.a(it)
            }
        )
    }

    /**
     * Only hotelFilter is written here; pendingHotelFilter is never set in this class.
     */
    fun applyHotelFilter(filter: HotelFilter) {
        hotelFilter.b(filter)
    }

}
