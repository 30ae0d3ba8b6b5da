/*
 * Sends flight search and carousel date-search requests through Api in background coroutines and
 * reports the results through callbacks. Each call builds a new IO scope whose
 * CoroutineExceptionHandler turns any thrown error into an ApiResource via ErrorMapper and passes
 * it to onError. searchFlights and fetchCarouselFlights store their newest child job and cancel
 * the previous one, so starting a new request of the same kind cancels the earlier one if it is
 * still running. getFlights keeps no job, and onSuccess runs on an IO thread.
 */
package com.solmedor.data.repository

import android.util.Log
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightRequest
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightResponse
import com.solmedor.data.model.flight.search.FlightSearchRequest
import com.solmedor.data.model.flight.search.FlightSearchResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class FlightRepository2 @Inject constructor(
    private val api: Api
) {
    private val errorMapper = ErrorMapper()
    /**
     * Holds the child job of the latest searchFlights call, which the next call cancels and
     * replaces.
     */
    private var searchJob: Job? = null
    /**
     * Holds the child job of the latest fetchCarouselFlights call, which the next call cancels and
     * replaces in the same way.
     */
    private var carouselJob: Job? = null
    private val tag = FlightRepository2::class.java.name
    fun searchFlights(
        req: FlightSearchRequest, onSuccess: (Response<FlightSearchResponse>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        // A cancelled earlier search ends with a CancellationException, which the handler skips,
        // so onError is not called for it.
        val coHandler = CoroutineExceptionHandler { _, throwable -> onError(errorMapper.fromThrowable(throwable)) }
        CoroutineScope(Dispatchers.IO).launch(coHandler +Dispatchers.IO ) {
           // Cancel any search still running before starting a new one
           synchronized(this@FlightRepository2) {
           // Locking on the repository keeps two calls from interleaving the cancel and the
           // reassignment of searchJob.
           searchJob?.cancel()
            // A throw from flightSearch or onSuccess fails this parent coroutine and so reaches
            // coHandler.
            searchJob = launch {
                val response = api.flightSearch(req)
                onSuccess(response)
            }
            searchJob?.invokeOnCompletion { }
           }
        }.invokeOnCompletion {
            // The value is null on normal completion and non-null on failure or cancellation.
            if (it != null)
                Log.v(tag, "parent job fail $it")
        }

    }

    fun fetchCarouselFlights(
        carouselFlightRequest: CarouselFlightRequest,
        onSuccess: (Response<BaseResponse<CarouselFlightResponse>>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        val coHandler = CoroutineExceptionHandler { _, throwable -> onError(errorMapper.fromThrowable(throwable)) }
        CoroutineScope(Dispatchers.IO).launch(coHandler +Dispatchers.IO ) {
            // This is the same lock as in searchFlights, so carousel and search calls also wait
            // for each other here.
            synchronized(this@FlightRepository2) {
            carouselJob?.cancel()
            carouselJob = launch {
                val response = api.flightDateSearch(carouselFlightRequest)
                onSuccess(response)
            }
            carouselJob?.invokeOnCompletion { }
            }
        }

    }

    fun getFlights(
        req: FlightSearchRequest, onSuccess: (Response<FlightSearchResponse>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        val coHandler = CoroutineExceptionHandler { _, throwable ->
            onError(
                errorMapper.fromThrowable(
                    throwable
                )
            )
        }
        // Without a stored job, repeated getFlights calls run side by side and none of them is
        // cancelled.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO + coHandler) {
            launch {
                val response = api.flightSearch(req)
                onSuccess(response)
            }.invokeOnCompletion {
                // This line runs on every completion, and logs null when the request succeeds.
                Log.v(tag, "errrorrr_parent job fail $it")
            }
        }
    }
}
