/*
 * Requests an auth token from the API on the main dispatcher, passing each request field as a
 * separate argument, and reports through callbacks. TokenErrorHandler swallows the uncaught
 * exception, so the completion lambda is the only path to onError, which is called once per
 * failure.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.splash.token.GetTokenRequest
import com.solmedor.data.model.splash.token.GetTokenResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TokenRepository @Inject constructor(private val api: Api) {
    var errorMapper: ErrorMapper = ErrorMapper()

    fun fetchToken(
        request: GetTokenRequest,
        onSuccess: (GetTokenResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit,
    ) {
        CoroutineScope(Dispatchers.Main).launch(
            TokenErrorHandler()
        ) {
            val getFlightDetailsJob = async {
                val response = api.getToken(
                    request.username,
                    request.password,
                    request.grantType,
                    request.sign,
                    request.language
                )
                // A null body returns from async without error, so neither callback runs.
                onSuccess(
                    response.body() ?: return@async
                )
            }
            getFlightDetailsJob.await()
        }.invokeOnCompletion { e: Throwable? ->
            if (e != null) {
                // Also reached on cancellation, since the completion callback receives the
                // CancellationException.
                onError(errorMapper.fromThrowable(e))
            }
        }
    }

    private var className: String = TokenRepository::class.java.name
}
