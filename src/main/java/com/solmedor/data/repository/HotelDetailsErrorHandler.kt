/*
 * Context element that catches an uncaught coroutine exception, maps it with the repository's
 * errorMapper and passes it to onError; the same failure also reaches the completion callback.
 */
package com.solmedor.data.repository

import com.solmedor.util.api.ApiResource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HotelDetailsErrorHandler(
    private val onError: (ApiResource<Any>) -> Unit,
    private val repository: HotelDetailsRepository
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError(repository.errorMapper.fromThrowable(exception))
    }
}
