/*
 * Runs a train search API call and reports the outcome through callbacks. A parsed body goes to
 * onResponse. A non-200 code sends the HTTP status message to onError as an unexpected error.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.train.result.TrainSearchRequest
import com.solmedor.data.model.train.result.TrainSearchResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject

class TrainSearchRepository @Inject constructor(private val api: Api) {

    private val tag = "TrainRepository"
    var errorMapper = ErrorMapper()

    suspend fun getFlightDetailsJob(
        trainModel: TrainSearchRequest,
        onResponse: (BaseResponse<TrainSearchResponse>) -> Unit,
        onError: (ApiResource<Any>) -> Unit

    ) {
        val response = api.trainSearch(trainModel)
        response.body()?.let { onResponse(it) }

        if (response.code() != 200) {
            // Only the status message is sent here, and error details in the response body are not
            // read.
            response.message()?.let { onError(ApiResource.unexpectedError(it)) }
        }
    }
}
