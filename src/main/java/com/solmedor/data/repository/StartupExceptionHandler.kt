/*
 * Adapts uncaught coroutine exceptions into ApiResource errors for startup calls, delivered to the
 * supplied onError callback.
 */
package com.solmedor.data.repository

import com.solmedor.util.api.ApiResource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * CoroutineExceptionHandler for startup coroutines.
 *
 * Routes uncaught exceptions through [StartupRepository.errorMapper]
 * to the caller's [onError] callback.
 */
class StartupExceptionHandler(
    private val onError: ((error: ApiResource<Any>) -> Unit),
    private val repository: StartupRepository
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * The mapping itself is done by the ErrorMapper held in the given repository.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        onError.invoke(repository.errorMapper.fromThrowable(exception))
}
