/*
 * Provides a coroutine exception handler that only prints each uncaught exception's stack trace,
 * so a failed coroutine in the context that carries it does not report the error any other way.
 */
package com.solmedor.view.fragment.common

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The trace goes to standard error, and nothing is rethrown, logged or shown to the user.
        exception.printStackTrace()
    }
}
