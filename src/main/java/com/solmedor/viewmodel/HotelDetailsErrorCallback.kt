/*
 * Function object that ends a failed hotel-details load by clearing loading and storing the
 * failure in error.
 */
package com.solmedor.viewmodel

import com.solmedor.util.api.ApiResource

class HotelDetailsErrorCallback constructor(private val viewModel: HotelDetailsViewModel) :
    (ApiResource<Any>) -> Unit {

    override fun invoke(it: ApiResource<Any>) {
        viewModel.loading.value = false
        viewModel.error.value = it
    }
}
