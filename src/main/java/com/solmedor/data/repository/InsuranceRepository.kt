/*
 * Runs an insurance search over the Api on a new main-dispatcher coroutine and reports the result
 * only through callbacks. searchInsurance launches insuranceSearch with InsuranceExceptionHandler.
 * That handler maps exceptions thrown by the call through ErrorMapper into an ApiResource for
 * onError. HTTP replies are sorted by status code: a 200 body goes to payload, and any other code
 * goes to onError. No completion callback is attached to the launched job.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.insurance.InsuranceSearchRequest
import com.solmedor.data.model.insurance.InsuranceSearchResponse
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class InsuranceRepository @Inject constructor(private val api: Api) {
    private val apiErrorMapper = ErrorMapper()
    private val tag = "InsuranceRepository"

    fun searchInsurance(
        request: InsuranceSearchRequest,
        payload: (BaseResponse<InsuranceSearchResponse>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        // The scope is created per call and its Job is discarded. A cancellation reaches neither
        // callback, because exception handlers skip CancellationException.
        CoroutineScope(Dispatchers.Main).launch(InsuranceExceptionHandler(onError, apiErrorMapper)) {
            insuranceSearch(request, payload, onError)
        }
    }

    private suspend fun insuranceSearch(
        request: InsuranceSearchRequest,
        payload: (BaseResponse<InsuranceSearchResponse>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        // await rethrows a failure of the async child, so network or parsing exceptions end up in
        // the exception handler.
        coroutineScope {
            async {
                val response = api.insuranceSearch(request)

                // Only exactly 200 counts as success: a 201 or 204 takes the else branch. A null
                // body on 200, or a null status message otherwise, ends the block with no
                // callback.
                if (response.code() == 200) {
                    payload(response.body() ?: return@async)
                } else {
                    // Non-200 responses are reported with the HTTP status message
                    onError(ApiResource.unexpectedError(response.message() ?: return@async))
                }
            }.await()
        }
    }

    /**
     * Keyed as CoroutineExceptionHandler, so launch passes uncaught failures here.
     */
    private class InsuranceExceptionHandler(
        private val callback: (ApiResource<Any>) -> Unit,
        private val apiErrorMapper: ErrorMapper
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback(apiErrorMapper.fromThrowable(exception))
        }
    }

    private class ErrorCallback(
        private val callback: (ApiResource<Any>) -> Unit,
        private val apiErrorMapper: ErrorMapper
    ) : (Throwable?) -> Unit {

        override fun invoke(throwable: Throwable?) {
            if (throwable != null) callback(apiErrorMapper.fromThrowable(throwable))
        }
    }
}
