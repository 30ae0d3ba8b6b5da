/*
 * Fetches a hotel's room policy on the main dispatcher and reports through callbacks. On failure,
 * both HotelDetailsRoomPolicyErrorHandler and HotelDetailsRoomPolicyCompletionHandler map the
 * throwable with errorMapper. They share one onError that is guarded to fire once.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyRequest
import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HotelDetailsRoomPolicyRepository @Inject constructor(private val api: Api) {
    /**
     * Both handlers read this when a failure happens, so replacing it changes how later failures
     * are mapped.
     */
    var errorMapper: ErrorMapper = ErrorMapper()

    /**
     * Returns at once with no Job; each call builds its own scope on Dispatchers.Main, so nothing cancels
     * it.
     */
    fun loadHotelDetailsRoomPolicy(
        request: HotelDetailsRoomPolicyRequest,
        onSuccess: (HotelDetailsRoomPolicyResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        val reported = AtomicBoolean(false)
        // Only the first compareAndSet succeeds, so a failure seen by both handlers reaches
        // onError once; cancellation reaches only the completion callback.
        val onErrorOnce: (ApiResource<Any>) -> Unit = { if (reported.compareAndSet(false, true)) onError(it) }
        CoroutineScope(Dispatchers.Main).launch(
            HotelDetailsRoomPolicyErrorHandler(onError = onErrorOnce, repository = this@HotelDetailsRoomPolicyRepository)
        ) {
            val getFlightDetailsJob = async {
                val response = api.hotelDetailsGetRoomPolicy(request)
                // A null body exits async quietly, and neither callback fires.
                onSuccess(response.body() ?: return@async)
            }
            getFlightDetailsJob.await()
        }.invokeOnCompletion(HotelDetailsRoomPolicyCompletionHandler(onErrorOnce, this@HotelDetailsRoomPolicyRepository))
    }

    private var className: String = HotelDetailsRoomPolicyRepository::class.java.name
}
