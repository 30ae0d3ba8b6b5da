/*
 * Fetches a flight's details and its policy at the same time on the IO dispatcher and merges both
 * bodies into one FlightDetail. Each call starts its own scope and returns at once. onSuccess
 * receives the merged object after both requests finish, and any thrown error is mapped by
 * ErrorMapper into an ApiResource for onError.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.flight.details.FlightDetail
import com.solmedor.data.model.flight.details.FlightDetailsRequest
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
import retrofit2.HttpException

class FlightDetailsRepository @Inject constructor(
    val api: Api
) {
    private val className = javaClass.name
    private val errorMapper = ErrorMapper()

    fun fetchFlightDetails(
        request: FlightDetailsRequest,
        onSuccess: (FlightDetail) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {

        // Receives failures of the launched coroutine, including an HttpException from either
        // async child, because a failing child also fails its parent launch.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            onError(errorMapper.fromThrowable(throwable))

        }

        CoroutineScope(Dispatchers.IO).launch(coroutineExceptionHandler) {
            // Both children fill different fields of this one shared object.
            var flightDetail = FlightDetail()

            // Details and policy are requested concurrently; the result is delivered once both are done.
            val getFlightDetailsJob = async {
                val response = api.flightDetails(request)
                // A non-2xx reply is thrown so that it takes the same failure path as a network
                // error.
                if (!response.isSuccessful) throw HttpException(response)
                flightDetail.flightDetailObj = response.body()
            }

            val getFlightsPolicyJob = async {
                val response = api.flightGetPolicy(request)
                if (!response.isSuccessful) throw HttpException(response)
                flightDetail.flightPolicy = response.body()
            }

            // Awaiting both keeps onSuccess from running before each field is set; if one child
            // fails, the other is cancelled.
            getFlightDetailsJob.await()
            getFlightsPolicyJob.await()

            onSuccess(flightDetail)

        }.invokeOnCompletion {
            // Failures are reported by the exception handler, so only cancellation reaches
            // onError here.
            (it as? CancellationException)?.let { throwable ->
                onError(errorMapper.fromThrowable(throwable))
            }
        }
    }
}
