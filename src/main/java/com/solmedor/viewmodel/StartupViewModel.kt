/*
 * Runs the startup request in a coroutine on the main dispatcher and exposes the outcome as
 * LiveData. The success and error handler classes clear loading and fill startupResult or
 * startupState.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.splash.startup.StartupRequest
import com.solmedor.data.model.splash.startup.StartupResponse
import com.solmedor.data.repository.StartupCoroutine
import com.solmedor.data.repository.StartupExceptionHandler
import com.solmedor.data.repository.StartupRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * StartupResponseHandler and StartupErrorHandler fill these holders and clear loading.
 */
class StartupViewModel @Inject constructor(val repository: StartupRepository) {

    var tag = StartupViewModel::class.java.name

    val startupResult = MutableLiveData<StartupResponse?>()
    val startupState = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    fun startup(request: StartupRequest) {
        loading.value = true
        // StartupExceptionHandler sits in the scope's context, so anything thrown inside launch
        // reaches it together with StartupErrorHandler. A new scope is built on each call and is
        // not stored.
        CoroutineScope(Dispatchers.Main + StartupExceptionHandler(StartupErrorHandler(this), repository)).launch {
            // this@StartupViewModel is needed because, inside launch, this refers to the coroutine
            // scope.
            StartupCoroutine(repository, request, StartupResponseHandler(this@StartupViewModel))
        }
    }


}
