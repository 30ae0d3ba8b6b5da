/*
 * Function object that ends a failed room-policy load by clearing loading and storing the failure
 * in error.
 */
package com.solmedor.viewmodel

import com.solmedor.util.api.ApiResource

class HotelDetailsRoomPolicyErrorCallback constructor(private val viewModel: HotelDetailsRoomPolicyViewModel) :
    (ApiResource<Any>) -> Unit {

    override fun invoke(it: ApiResource<Any>) {
        viewModel.loading.value = false
        viewModel.error.value = it
    }
}
