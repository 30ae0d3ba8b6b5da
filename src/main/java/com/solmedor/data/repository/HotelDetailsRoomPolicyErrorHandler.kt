/*
 * Exception handler placed in the room-policy launch context: an uncaught failure is mapped by the
 * repository's errorMapper, read at failure time, and passed to onError, which the completion
 * callback also receives.
 */
package com.solmedor.data.repository

import com.solmedor.util.api.ApiResource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HotelDetailsRoomPolicyErrorHandler(
    private val onError: (ApiResource<Any>) -> Unit,
    private val repository: HotelDetailsRoomPolicyRepository
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError(repository.errorMapper.fromThrowable(exception))
    }
}
