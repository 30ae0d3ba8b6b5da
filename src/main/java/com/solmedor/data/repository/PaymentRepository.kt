/*
 * Sends a payment to the pre-factor endpoint and passes the parsed body to the caller's callback.
 * transactionPayment opens a new IO-dispatched scope with ErrorHandler installed, and
 * getFlightDetailsJob runs the Api call in a child job and waits for it. A failure in that child
 * travels up to the root coroutine, where ErrorHandler maps it through errorMapper into an
 * ApiResource for onError. Both callbacks run on an IO thread.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.purchase.request.TransactionPayment
import com.solmedor.data.model.purchase.result.TransactionPayment.TransactionPaymentResult
import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ApiResource
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentRepository @Inject constructor(
    private val api: Api
) {

    private var className: String = PaymentRepository::class.java.name
    private var errorMapper: ErrorMapper = ErrorMapper()

    /**
     * Adapts an ApiResource callback into a Throwable? consumer; a null throwable is ignored.
     */
    private inner class ErrorCallback(private val callback: (ApiResource<Any>) -> Unit) :
        (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            if (throwable != null) {
                callback(errorMapper.fromThrowable(throwable))
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the root launch in transactionPayment
     * hands it any uncaught exception.
     */
    private inner class ErrorHandler(private val callback: (ApiResource<Any>) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            callback(errorMapper.fromThrowable(exception))
        }
    }

    /**
     * Asks for the pre-factor on an IO thread; failures reach onError through ErrorHandler.
     */
    fun transactionPayment(
        payment: TransactionPayment,
        callback: (BaseResponse<TransactionPaymentResult>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch(ErrorHandler(onError)) {
            getFlightDetailsJob(payment, callback)
        }
    }

    private suspend fun CoroutineScope.getFlightDetailsJob(
        payment: TransactionPayment,
        callback: (BaseResponse<TransactionPaymentResult>) -> Unit
    ) {
        val job = launch {
            val response = api.getPreFactor(payment)
            // A null body returns without calling either callback or onError; Retrofit gives a
            // null body for non-2xx responses.
            callback(response.body() ?: return@launch)
        }
        job.join()
    }

}
