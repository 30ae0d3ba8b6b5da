/*
 * Loads hotel details from the API on the main dispatcher and reports through callbacks. onSuccess
 * gets a non-null body. Failures go through both the exception handler and the completion
 * callback, which share one guarded onError.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.hotel.details.api.HotelDetailsRequest
import com.solmedor.data.model.hotel.details.api.HotelDetailsResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HotelDetailsRepository @Inject constructor(private val api: Api) {
    var errorMapper: ErrorMapper = ErrorMapper()

    /**
     * Fire-and-forget: no Job is returned, and each call builds its own scope on Dispatchers.Main.
     */
    fun loadHotelDetails(
        request: HotelDetailsRequest,
        onSuccess: (HotelDetailsResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit,
    ) {
        // A failing request reaches both HotelDetailsErrorHandler and
        // HotelDetailsCompletionHandler, so this flag is shared between them.
        val reported = AtomicBoolean(false)
        // Only the first compareAndSet succeeds, so onError runs at most once per call even when
        // both handlers see the same failure.
        val onErrorOnce: (ApiResource<Any>) -> Unit = { if (reported.compareAndSet(false, true)) onError(it) }
        CoroutineScope(Dispatchers.Main).launch(
            HotelDetailsErrorHandler(onError = onErrorOnce, repository = this@HotelDetailsRepository)
        ) {
            val getFlightDetailsJob = async {
                val response = api.hotelDetails(request)
                // A null body returns from async without error, so neither onSuccess nor onError
                // runs.
                onSuccess(response.body() ?: return@async)
            }
            getFlightDetailsJob.await()
        }.invokeOnCompletion(HotelDetailsCompletionHandler(onErrorOnce, this@HotelDetailsRepository))
    }

    private var className: String = HotelDetailsRepository::class.java.name
}
