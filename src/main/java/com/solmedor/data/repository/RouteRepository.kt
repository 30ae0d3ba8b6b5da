/*
 * Sends a route request on the IO dispatcher and reports the outcome through callbacks rather than
 * a return value. A successful HTTP 200 response body goes to onSuccess. Other status codes,
 * thrown exceptions and cancellation go to onError, mapped through ErrorMapper.
 */
package com.solmedor.data.repository

import android.util.Log
import com.solmedor.data.model.flight.RouteRequest
import com.solmedor.data.model.flight.routeflight.RouteResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Repository for flight route requests.
 */
class RouteRepository @Inject constructor(
    private val api: Api
) {

    private val errorMapper = ErrorMapper()

    private val tag = RouteRepository::class.java.canonicalName as String

    fun requestRoute(
        routeRequest: RouteRequest,
        onSuccess: (response: RouteResponse) -> Unit,
        onError: ((error: ApiResource<Any>) -> Unit)
    ) {
        Log.w(tag, "route:routeRequest: $routeRequest")
        // Any uncaught throwable in the launched coroutine reaches this handler, which maps it to
        // an ApiResource before passing it to onError.
        val coroutineException = CoroutineExceptionHandler { _, throwable ->
            onError.invoke(errorMapper.fromThrowable(e = throwable))
        }
        // A new scope is created on each call, so the request is not cancelled with any caller
        // lifecycle, and both callbacks run on an IO thread.
        CoroutineScope(context = Dispatchers.IO)
            .launch(context = coroutineException) {
                async {
                    val response = api.route(routeRequest)
                    // Only HTTP 200 counts as success; otherwise the response message is reported
                    if (response?.code() == 200) {
                        // A 200 response with a null body invokes neither callback.
                        response.body()?.let { onSuccess.invoke(it) }
                    } else {
                        response.message()?.let { onError.invoke(ApiResource.error(it)) }
                    }
                }.await()
            }
            .invokeOnCompletion { cause ->
                if (cause is CancellationException) onError.invoke(errorMapper.fromThrowable(e = cause))
            }
    }

}
