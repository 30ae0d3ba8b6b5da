package com.solmedor.data.repository

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keeps uncaught failures of the launch from reaching the thread's default handler.
 */
class TokenErrorHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Failures are reported through the job's completion callback instead.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }

}
