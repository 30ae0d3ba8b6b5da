/*
 * Runs a package search against the API and hands back only the data part of the response.
 * searchPackages launches with a per-call ExceptionHandler, and the request runs in an async
 * child. An exception in that child propagates to the launched parent, whose handler maps it
 * through ErrorMapper and calls onError.
 */
package com.solmedor.data.repository

import com.solmedor.data.model.pkg.result.api.PackageSearchRequest
import com.solmedor.data.model.pkg.result.api.PackageSearchResponse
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

class PackageSearchRepository @Inject constructor(private val api: Api) {

    private var tag: String = PackageSearchRepository::class.java.name

    private val resourceMapper = ErrorMapper()

    fun searchPackages(
        packageSearchRequest: PackageSearchRequest,
        onSuccess: (PackageSearchResponse) -> Unit,
        onError: (ApiResource<Any>) -> Unit
    ) {

        val exHandler = ExceptionHandler(onError,this)

        // Retrofit's suspend call leaves the main thread itself; the callbacks run on the main
        // thread, as the view model's setValue calls need.
        CoroutineScope(Dispatchers.Main).launch(exHandler) {

            val getFlightDetailsJob = async {
                // A null body returns null without calling any callback.
                val body = api.packageSearch(packageSearchRequest).body() ?: return@async null
                // A null data field is treated the same way, so the caller hears nothing in either
                // case.
                val data = body.data ?: return@async null
                onSuccess(data)
            }
            // Awaiting keeps the launched coroutine open until the request completes, and a
            // failure rethrown here still ends up in exHandler.
            getFlightDetailsJob.await()

       }

    }



    class ExceptionHandler(
        private val onError: (ApiResource<Any>) -> Unit,
        private val repository: PackageSearchRepository


    ) : CoroutineExceptionHandler,
     AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        /**
         * The private ErrorMapper is read through the passed repository because a nested class has
         * no outer instance of its own.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(repository.resourceMapper.fromThrowable(exception))
        }
    }

}
