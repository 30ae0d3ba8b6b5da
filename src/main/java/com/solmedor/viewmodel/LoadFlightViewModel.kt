/*
 * Holds one loaded flight with its error and loading state. fetchLoadFlight raises loading, then
 * the two flight callbacks clear it and fill flight or error.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightRequest
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightResponse
import com.solmedor.data.repository.FlightRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class LoadFlightViewModel @Inject constructor(
    val repository: FlightRepository
) {

    val flight = MutableLiveData<LoadFlightResponse>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    fun fetchLoadFlight(request: LoadFlightRequest) {
        // setValue requires the main thread, so fetchLoadFlight must be called from it.
        loading.value = true
        repository.loadFlight(request, LoadFlightSuccessCallback(this), LoadFlightErrorCallback(this))
    }
}
