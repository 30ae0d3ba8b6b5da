/*
 * Error callback for requestPrice, used by both the repository and TrainExceptionHandler: clears
 * loading and stores the ApiResource.
 */
package com.solmedor.viewmodel.train

import com.solmedor.util.api.ApiResource

class TrainPriceStateHandler(private val viewModel: TrainPriceViewModel) : (ApiResource<Any>) -> Unit {
    override fun invoke(resource: ApiResource<Any>) {
        viewModel.loading.value = false
        viewModel.trainPriceState.value = resource
    }
}
