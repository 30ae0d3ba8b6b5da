package com.solmedor.data.repository

import com.solmedor.data.model.splash.startup.StartupRequest
import com.solmedor.data.model.splash.startup.StartupResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs the startup request in an async child of this scope and waits for it.
 * A non-null response body is passed to [onSuccess].
 */
suspend fun CoroutineScope.StartupCoroutine(
    repository: StartupRepository,
    startupRequest: StartupRequest,
    onSuccess: (response: StartupResponse) -> Unit
) {
    // A failure in the async child cancels this scope and is rethrown by await. A null body calls
    // nothing.
    async {
        val response = repository.api.startup(startupRequest)
        val body = response.body()
        body?.let{ onSuccess.invoke(body) }
    }.await()
}
