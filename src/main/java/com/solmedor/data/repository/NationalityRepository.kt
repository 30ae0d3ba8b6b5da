/*
 * Loads the nationality list from the API on a background coroutine and reports it through
 * callbacks. fetchNationalities launches on the IO dispatcher with a per-call ExceptionHandler.
 * That handler turns any failure into an ApiResource with the repository's ErrorMapper and passes
 * it to onError.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.reviewbook.Nationality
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

class NationalityRepository @Inject constructor(private val api: Api) {

    private var tag: String = NationalityRepository::class.java.name

    private val resourceMapper = ErrorMapper()

    fun fetchNationalities(
        onSuccess: (BaseResponse<ArrayList<Nationality>>) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {

        // A new handler is built on each call, so each call's failures reach that call's own
        // onError.
        val exHandler = ExceptionHandler(onError,this)

        CoroutineScope(Dispatchers.IO).launch(exHandler) {

            val getFlightDetailsJob = async {
                // A missing body ends the call quietly, and neither onSuccess nor onError runs.
                val body = api.nationality().body() ?: return@async null
                // onSuccess is invoked on an IO dispatcher thread, not the main thread.
                onSuccess(body)
            }
            getFlightDetailsJob.await()

        }

    }



    class ExceptionHandler(
        private val onError: (ApiResource<Any>) -> Unit,
        private val repository: NationalityRepository


    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        /**
         * The mapper is reached through the passed repository because this nested class has no
         * implicit outer instance.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(repository.resourceMapper.fromThrowable(exception))
        }
    }



}
