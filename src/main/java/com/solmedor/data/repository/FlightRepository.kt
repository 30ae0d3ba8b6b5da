/*
 * Runs flight load and change requests against Api in coroutines started on the main dispatcher. A
 * non-null response body goes to the success callback, and any thrown exception is mapped by
 * errorMapper into an ApiResource for onError. Each public call builds its own CoroutineScope and
 * puts an error handler on the launched coroutine. The private suspend helpers wrap the Api call
 * in async inside coroutineScope, so a failure there propagates up to that handler. The single
 * errorMapper is shared by the inner handler classes, which is why they are inner.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightRequest
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightResponse
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightRequest
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FlightRepository @Inject constructor(
    private val api: Api,
) {
    private val tag = FlightRepository::class.java.name

    private val errorMapper = ErrorMapper()

    /**
     * The callbacks run on the main thread, since the view models' callbacks use setValue.
     */
    fun changeFlight(
        request: ChangeFlightRequest,
        onSuccess: (ChangeFlightResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        // A fresh scope per call is not kept anywhere, so nothing can cancel it from outside; the
        // handler has to sit on this root launch, because only a root coroutine's exception
        // handler receives the uncaught exception.
        CoroutineScope(Dispatchers.Main).launch(FlightErrorHandler(onError)) {
            changeFlightDetails(request, onSuccess)
        }
    }

    fun loadFlight(
        request: LoadFlightRequest,
        onSuccess: (LoadFlightResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch(FlightFallbackErrorHandler(onError)) {
            loadFlightDetails(request, onSuccess)
        }
    }


    private suspend fun loadFlightDetails(
        request: LoadFlightRequest,
        onResult: (LoadFlightResponse) -> Unit
    ) = coroutineScope {
        async {
            // A null body ends the async block with null, so neither onResult nor onError is
            // called for that request.
            val result = api.loadFlight(request).body() ?: return@async null
            onResult(result)
        }.join()
    }

    private suspend fun changeFlightDetails(
        request: ChangeFlightRequest,
        onResult: (ChangeFlightResponse) -> Unit
    ) = coroutineScope {
        async {
            val result = api.changeFlight(request).body() ?: return@async null
            onResult(result)
        }.join()
    }

    private inner class FlightCallback(
        private val onError: (ApiResource<Any>) -> Unit

    ) : (Throwable?) -> Unit {
        /**
         * A null error means nothing to report and triggers no call; a non-null one is mapped
         * exactly as the coroutine handlers below map it.
         */
        override fun invoke(error: Throwable?) {
            error?.let {
                val resource = errorMapper.fromThrowable(it)
                onError.invoke(resource)
            }
        }
    }
    private inner class FlightFallbackCallback(
        private val onError: (ApiResource<Any>) -> Unit

    ) : (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            error?.let {
                val resource = errorMapper.fromThrowable(it)
                onError.invoke(resource)
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so a coroutine launched with it in its
     * context routes uncaught exceptions here; for example, an exception thrown by
     * api.changeFlight reaches onError as an ApiResource.
     */
    private inner class FlightErrorHandler(
        private val onError: (ApiResource<Any>) -> Unit

    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val resource = errorMapper.fromThrowable(exception)
            onError.invoke(resource)
        }
    }
    private inner class FlightFallbackErrorHandler(
        private val onError: (ApiResource<Any>) -> Unit

    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val resource = errorMapper.fromThrowable(exception)
            onError.invoke(resource)
        }
    }



}
