/*
 * Runs a combined flight and hotel search on the IO dispatcher and hands the response body to
 * onSuccess from a background thread. searchFlightHotel returns immediately, and thrown errors
 * such as network failures reach onError through the exception handler after ErrorMapper converts
 * them.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.flighthotel.result.FlightHotelSearchRequest
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FlightHotelRepository @Inject constructor(
    val api: Api
) {
    private val className = javaClass.name
    private val errorMapper = ErrorMapper()

    fun searchFlightHotel(
        request: FlightHotelSearchRequest,
        onSuccess: (FlightHotelSearchResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {

        // Any exception thrown inside the async block propagates to the parent launch and ends up
        // here, mapped to an ApiResource.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            onError(errorMapper.fromThrowable(throwable))

        }

        CoroutineScope(Dispatchers.IO).launch(coroutineExceptionHandler) {
            // onSuccess is only called when the response has a body.
            val getFlightDetailsJob = async {
                api.flightHotelSearch(request).body()?.let {
                    onSuccess(it)
                }
            }
            // Awaiting keeps the launch active until the search and its callback have finished.
            getFlightDetailsJob.await()
        }
    }
}
