/*
 * Function object that ends a failed cancellation-rules load: it clears cancellationLoading and
 * stores the failure in cancellationError.
 */
package com.solmedor.viewmodel

import com.solmedor.util.api.ApiResource

class CancellationRulesErrorCallback constructor(private val viewModel: PackageSearchViewModel) :
    (ApiResource<Any>) -> Unit {

    override fun invoke(it: ApiResource<Any>) {
        viewModel.cancellationLoading.value = false
        viewModel.cancellationError.value = it
    }
}
