/*
 * Turns any throwable from a request into an ApiResource whose status names the kind of failure.
 * The order of the when branches matters: SocketTimeoutException is an IOException, so it must be
 * tested first or timeouts would be reported as network errors. HTTP failures are split further by
 * response code, and unlisted codes become a server error with an empty message.
 */
package com.solmedor.util.api

import android.util.Log
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ErrorMapper {

     private var tag:String = "HandlingError"::class.java.name


    /**
     * Never throws and never returns null, because anything unmatched falls to UNEXPECTED_ERROR
     * with the throwable's message.
     */
    fun fromThrowable(e: Throwable): ApiResource<Any> {
        return when (e) {
            is CancellationException -> {
                // Cancellation is tested before every other case and gives CANCELED with code -1.
                ApiResource.Factory.canceled(e.message)
            }
            is SocketTimeoutException -> ApiResource.Factory.timeout(e.message)
            // No connection to the server (refused, unknown host, dropped)
            is java.io.IOException -> ApiResource(ApiResource.Status.NETWORK_ERROR, e.message)
            is HttpException -> {

                when (e.code()) {
                    // For example, a 400 carries e.message() as data, 400 as code and an empty
                    // message.
                    400 -> ApiResource.Factory.badRequest(
                        e.message(),
                        e.code(),
                        ""
                    )
                    429 -> {
                        Log.i(tag, "429")
                        ApiResource.Factory.tooMany(e.code(), e.message().toString())
                    }
                    403 -> ApiResource.Factory.forbidden(e.code(), e.message().toString())
                    // 404 and 422 use e.toString() as the message, while 403 and 429 use
                    // e.message().
                    404 -> ApiResource.Factory.notFound(e.code(), e.toString())
                    422 -> {
                        Log.i(tag, "422")
                        ApiResource.Factory.unprocessable(e.code(), e.toString())
                    }
                    else -> ApiResource.Factory.serverError("")
                }

            }
            else -> ApiResource.Factory.unexpectedError(e.message)
        }
    }
}
