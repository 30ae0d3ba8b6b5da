/*
 * Function object that ends a successful room load: it clears loading, then publishes the whole
 * response as room.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomResponse

class HotelDetailsRoomSuccessCallback constructor(private val viewModel: HotelDetailsRoomViewModel) :
    (HotelDetailsRoomResponse) -> Unit {

    override fun invoke(it: HotelDetailsRoomResponse) {
        viewModel.loading.value = false
        viewModel.room.value = it
    }
}
