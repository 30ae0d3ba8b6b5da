/*
 * Success path for startup: clears loading and posts the received StartupResponse to startupResult
 * for observers.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.splash.startup.StartupResponse

class StartupResponseHandler(private val viewModel: StartupViewModel) : (StartupResponse) -> Unit {
    override fun invoke(resource: StartupResponse) {
        viewModel.loading.postValue(false)
        viewModel.startupResult.postValue(resource)
    }
}
