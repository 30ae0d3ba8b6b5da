/*
 * Error handler that the view model passes to the repository for a change-flight call. It clears
 * the loading flag and then publishes the error resource.
 */
package com.solmedor.viewmodel

import com.solmedor.util.api.ApiResource

class ChangeFlightErrorCallback(
    private val viewModel: ChangeFlightViewModel
) : Function1<ApiResource<Any>, Unit> {

    override fun invoke(resource: ApiResource<Any>) {
        viewModel.loading.postValue(false)
        viewModel.apiResult.postValue(resource)
    }
}
