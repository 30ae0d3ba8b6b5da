package com.solmedor.viewmodel

import androidx.lifecycle.aa
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightResponse
import com.solmedor.data.repository.FlightRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

/**
 * ChangeFlightSuccessCallback and ChangeFlightErrorCallback write into these three holders.
 */
class ChangeFlightViewModel @Inject constructor(
    val repository: FlightRepository
) {

    val changeFlightResult = aa<ChangeFlightResponse>()
    val apiResult = aa<ApiResource<Any>>()
    val loading = aa<Boolean>()
}
