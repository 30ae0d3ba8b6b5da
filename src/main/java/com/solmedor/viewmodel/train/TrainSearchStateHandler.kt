/*
 * Error callback for requestSearch: clears loading and stores the ApiResource in trainSearchState
 * directly, not via postValue.
 */
package com.solmedor.viewmodel.train

import com.solmedor.util.api.ApiResource

class TrainSearchStateHandler(private val viewModel: TrainViewModel) : (ApiResource<Any>) -> Unit {
    override fun invoke(resource: ApiResource<Any>) {
        viewModel.loading.value = false
        viewModel.trainSearchState.value = resource
    }
}
