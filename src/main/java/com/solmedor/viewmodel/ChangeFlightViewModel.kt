/*
 * Starts a change-flight request and exposes its response, any error resource and a loading flag
 * as LiveData, which the two callback classes fill in.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightRequest
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightResponse
import com.solmedor.data.repository.FlightRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class ChangeFlightViewModel @Inject constructor(
    val repository: FlightRepository
) {

    val changeFlightResult = MutableLiveData<ChangeFlightResponse>()
    val apiResult = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * loading is set with value, so this must run on the main thread. The callbacks later clear it
     * with postValue.
     */
    fun fetchChangeFlight(request: ChangeFlightRequest) {
        loading.value = true
        repository.changeFlight(request, ChangeFlightSuccessCallback(this), ChangeFlightErrorCallback(this))
    }
}
