/*
 * Runs a combined flight-and-hotel search and holds its result, error resource and loading flag as
 * LiveData, plus two holders for hotel filters.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchRequest
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchResponse
import com.solmedor.data.model.hotel.filter.HotelFilter
import com.solmedor.data.repository.FlightHotelRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class FlightHotelSearchViewModel @Inject constructor(
    private val repository: FlightHotelRepository
) {

    val searchResult = MutableLiveData<FlightHotelSearchResponse>()
    val searchState = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    var hotelFilter=MutableLiveData<HotelFilter?>()
    var pendingHotelFilter = MutableLiveData<HotelFilter?>()


    /**
     * Uses postValue throughout, so it can be called from any thread. Both success and error clear
     * loading before posting their payload.
     */
    fun searchFlightHotel(request: FlightHotelSearchRequest) {
        loading.postValue(true)

        repository.searchFlightHotel(
            request = request,
            onSuccess = {
                loading.postValue(false)
                searchResult.postValue(it)
            },
            onError = {
                loading.postValue(false)
                searchState.postValue(it)
            }
        )
    }

    /**
     * setValue must be called on the main thread and notifies observers at once, unlike the
     * postValue used for search results.
     */
    fun applyHotelFilter(filter: HotelFilter) {
        hotelFilter.setValue(filter)
    }

}
