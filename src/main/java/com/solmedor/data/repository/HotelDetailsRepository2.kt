/*
 * Loads a hotel's rooms from the Api on a new main-dispatcher coroutine and reports the outcome
 * only through the caller's callbacks. loadHotelRooms starts the work with two listeners.
 * HotelDetailsExceptionHandler maps any exception thrown by the call through ErrorMapper into an
 * ApiResource for onError. ErrorCallback, attached after launch, runs when the job finishes.
 * getFlightDetailsJob suspends until the response arrives and hands a non-null body to onSuccess.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomRequest
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

class HotelDetailsRepository2 @Inject constructor(private val api: Api) {
    private val className = HotelDetailsRepository2::class.java.name
    private val apiErrorMapper = ErrorMapper()

    /**
     * Fire-and-forget on the main thread (the callbacks set LiveData values); a failure goes to
     * onError through the exception handler, and a cancellation through the completion callback.
     */
    fun loadHotelRooms(
        request: HotelDetailsRoomRequest,
        onSuccess: (HotelDetailsRoomResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        // Each call builds a fresh scope whose Job is not kept, so this class cannot cancel or
        // track earlier loads.
        CoroutineScope(Dispatchers.Main).launch(HotelDetailsExceptionHandler(onError, apiErrorMapper)) {
            getFlightDetailsJob(request, onSuccess)
        }.invokeOnCompletion(ErrorCallback(onError, apiErrorMapper))
    }

    private suspend fun getFlightDetailsJob(
        request: HotelDetailsRoomRequest,
        callback: (HotelDetailsRoomResponse) -> Unit
    ) {
        // The coroutineScope makes the async block a child, so an exception from
        // hotelDetailsGetRooms is rethrown by await and fails the launched job, which routes it to
        // the exception handler.
        coroutineScope {
            async {
                val body = api.hotelDetailsGetRooms(request).body()

                // A null body is dropped silently: neither onSuccess nor onError runs.
                if (body != null)
                    callback(body)

            }.await()
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so launch delivers uncaught failures
     * here rather than to the thread's default handler.
     */
    private class HotelDetailsExceptionHandler(
        private val callback: (ApiResource<Any>) -> Unit,
        private val apiErrorMapper: ErrorMapper
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback(apiErrorMapper.fromThrowable(exception))
        }
    }


    private class ErrorCallback(
        private val callback: (ApiResource<Any>) -> Unit,
        private val apiErrorMapper: ErrorMapper
    ) : (Throwable?) -> Unit {

        /**
         * Only a cancellation is mapped and reported; failures are reported by the exception handler.
         */
        override fun invoke(throwable: Throwable?) {
            if (throwable is CancellationException) callback(apiErrorMapper.fromThrowable(throwable))
        }
    }
}
