/*
 * Wraps the injected Api for coroutine callers and maps failures to ApiResource values through one
 * shared ErrorMapper. ErrorCallback and ExceptionHandler map a Throwable before forwarding it to a
 * callback. fetchCancellationRules instead hands the raw response body to its callback.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.packages.CancellationRuleItem
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** a callback that receives a single value. */
typealias Callback<T> = Function1<@kotlin.ParameterName(name = "value") T, Unit>

class ApiRepository @Inject constructor(
    internal val api: Api
) {

    /** [ApiRepository]-standard resource mapper */
    internal val resourceMapper = ErrorMapper()

    /** class name */
    private val className = ApiRepository::class.java.name

    /** a simple [Throwable]-handler that converts exceptions to [ApiResource]s. */
    class ErrorCallback(
        private val callback: Callback<ApiResource<Any>>,
        private val repository: ApiRepository
    ) : Function1<Throwable?, Unit> {
        /**
         * A null throwable, which completion handlers receive on normal completion, triggers no
         * callback.
         */
        override fun invoke(throwable: Throwable?) {
            if (throwable != null) {
                callback(repository.resourceMapper.fromThrowable(throwable))
            }
        }
    }

    /** a simple exception-handler/exception forwarder. */
    class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val callback: Callback<ApiResource<Any>>,
        private val repository: ApiRepository
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * The key given to the constructor decides where this element sits in a context.
         * Coroutines find it as their handler only under CoroutineExceptionHandler.Key.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback(repository.resourceMapper.fromThrowable(exception))
        }
    }

    /** loads the cancellation rules and passes the response body, if there is one, to [callback]. */
    suspend fun CoroutineScope.fetchCancellationRules(searchKey: String, roomNoProwRoomType: String, callback: Callback<BaseResponse<HashMap<String, ArrayList<CancellationRuleItem>>>>): Unit {
        // The request runs as a child of the receiver scope, and await suspends until it ends,
        // rethrowing any failure. A missing body skips the callback.
        val getFlightDetailsJob = async {
            val response = api.cancellationRules(searchKey, roomNoProwRoomType)
            val body = response.body() ?: return@async null
            callback(body)
        }
        getFlightDetailsJob.await()
    }
}
