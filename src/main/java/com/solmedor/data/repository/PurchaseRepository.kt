/*
 * Submits a purchase to the API and returns the wrapped result, or a mapped error, through
 * callbacks. submitPurchase runs the request in an async child of a coroutine launched on the IO
 * dispatcher. The per-call ExceptionHandler receives any failure from that child and converts it
 * into an ApiResource with the repository's ErrorMapper.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.purchase.flight.Purchase
import com.solmedor.data.model.purchase.result.PurchaseResult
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
import kotlinx.coroutines.launch

class PurchaseRepository @Inject constructor(private val api: Api) {

    private var tag: String = PurchaseRepository::class.java.name

    private val resourceMapper = ErrorMapper()

    fun submitPurchase(
        purchase: Purchase,
        onSuccess: (BaseResponse<PurchaseResult>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {

        val exHandler = ExceptionHandler(onError,this)

        CoroutineScope(Dispatchers.IO).launch(exHandler) {

            val getFlightDetailsJob = async {
                // When the response has no body, the async returns null and neither callback
                // fires.
                val body = api.purchase(purchase).body() ?: return@async null
                // This runs on an IO dispatcher thread, so the callback gets the full BaseResponse
                // wrapper off the main thread.
                onSuccess(body)
            }
            getFlightDetailsJob.await()

        }

    }



    class ExceptionHandler(
        private val onError: (ApiResource<Any>) -> Unit,
        private val repository: PurchaseRepository


    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        /**
         * The handler goes through the repository instance to reach its private mapper.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(repository.resourceMapper.fromThrowable(exception))
        }
    }



}
