/*
 * Maps uncaught coroutine exceptions through the train repository's error mapper and passes each
 * result to the callback.
 */
package com.solmedor.data.repository

import com.solmedor.util.api.ApiResource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Being keyed by CoroutineExceptionHandler.Key makes it the handler when it is added to a
 * coroutine context.
 */
class TrainExceptionHandler(
    private val callback: (ApiResource<Any>) -> Unit,
    private val repository: TrainRepository
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callback(repository.errorMapper.fromThrowable(exception))
    }
}
