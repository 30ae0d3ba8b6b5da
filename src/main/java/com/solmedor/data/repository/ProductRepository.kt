/*
 * Checks a product price through Api in a coroutine on the IO dispatcher, passing a non-null
 * response body to onResult and mapping any exception with errorMapper into an ApiResource for
 * onError.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.order.confirmProduct.request.RequestProductPrice
import com.solmedor.data.model.order.confirmProduct.result.ResultProductPrice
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
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ProductRepository @Inject constructor(
    private val api: Api,
) {
    private val tag = ProductRepository::class.java.name

    private val errorMapper = ErrorMapper()


    /**
     * Sends the price check on an IO thread; a failure reaches onError through ProductErrorHandler.
     */
    fun confirmProductPrice(
        price: RequestProductPrice,
        onResult: (BaseResponse<ResultProductPrice>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {
        // Both onResult and onError therefore run on an IO thread, so callers that update
        // main-thread-only state must switch threads themselves.
        CoroutineScope(Dispatchers.IO).launch(ProductErrorHandler(onError)) {
            requestProductPrice(price, onResult)
        }
    }

    private suspend fun requestProductPrice(
        price: RequestProductPrice,
        onResult: (BaseResponse<ResultProductPrice>) -> Unit
    ) =
        coroutineScope {
            async {
                // When body() is null the async block returns null and neither callback fires.
                val result = api.confirmProductPrice(price).body() ?: return@async null
                onResult(result)
            }.join()
        }

    private inner class PurchaseCallback(
        private val onError: (ApiResource<Any>) -> Unit

    ) : (Throwable?) -> Unit {
        /**
         * Only a non-null Throwable leads to a call to onError; null is ignored.
         */
        override fun invoke(error: Throwable?) {
            error?.let {
                val resource = errorMapper.fromThrowable(it)
                onError.invoke(resource)
            }
        }
    }


    /**
     * Its key is CoroutineExceptionHandler, so when placed in the launch context of a new root
     * coroutine it receives exceptions rethrown by coroutineScope in requestProductPrice.
     */
    private inner class ProductErrorHandler(
        private val onError: (ApiResource<Any>) -> Unit

    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val resource = errorMapper.fromThrowable(exception)
            onError.invoke(resource)
        }
    }

}
