/*
 * Fetches a train price from the API and reports the outcome through callbacks. A parsed body goes
 * to onResponse, and a non-200 status also sends an unexpected-error ApiResource to onError.
 * Exceptions thrown by the call are not caught here. The handler classes map them with this
 * repository's errorMapper.
 */
package com.solmedor.data.repository

import com.google.gson.Gson
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.train.price.TrainPriceRequest
import com.solmedor.data.model.train.result.trainPrice.DomesticTrainPrice
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject

class TrainRepository @Inject constructor(private val api: Api) {

    private val tag = "TrainRepository"
    /**
     * TrainErrorHandler and TrainExceptionHandler read this mapper to turn throwables into
     * ApiResource values.
     */
    var errorMapper = ErrorMapper()

    suspend fun getFlightDetailsJob(
        trainModel: TrainPriceRequest,
        onResponse: (BaseResponse<DomesticTrainPrice>) -> Unit,
        onError: (ApiResource<Any>) -> Unit

    ) {
        val response = api.getTrainPrice(trainModel)
        // For a 2xx code other than 200, onResponse runs here and the error branch below also
        // runs.
        response.body()?.let { onResponse(it) }

        if (response.code() != 200) {
            response.message()?.let {
                // The body's first error message is sent, else the error body's message; toString()
                // turns a missing one into the text "null".
                onError(
                    ApiResource.unexpectedError(
                        (response.body()?.errors?.get(0)?.message
                            ?: response.errorBody()?.string()?.let { body ->
                                runCatching { Gson().fromJson(body, BaseResponse::class.java).message }.getOrNull()
                            }).toString())
                )
            }
        }
    }
}
