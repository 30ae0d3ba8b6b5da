/*
 * Function object that ends a successful room-policy load: it clears loading, then publishes the
 * whole response as policy.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyResponse

class HotelDetailsRoomPolicySuccessCallback constructor(private val viewModel: HotelDetailsRoomPolicyViewModel) :
    (HotelDetailsRoomPolicyResponse) -> Unit {

    override fun invoke(it: HotelDetailsRoomPolicyResponse) {
        viewModel.loading.value = false
        viewModel.policy.value = it
    }
}
