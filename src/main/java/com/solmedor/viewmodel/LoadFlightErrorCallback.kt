/*
 * Function object that ends a failed flight load by clearing loading and storing the failure in
 * error.
 */
package com.solmedor.viewmodel

import com.solmedor.util.api.ApiResource

class LoadFlightErrorCallback constructor(private val viewModel: LoadFlightViewModel) :
    (ApiResource<Any>) -> Unit {

    override fun invoke(it: ApiResource<Any>) {
        viewModel.loading.value = false
        viewModel.error.value = it
    }
}
