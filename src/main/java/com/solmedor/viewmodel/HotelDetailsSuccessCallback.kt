/*
 * Function object that ends a successful hotel-details load: it clears loading and publishes the
 * response as details.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.hotel.details.api.HotelDetailsResponse

class HotelDetailsSuccessCallback constructor(private val viewModel: HotelDetailsViewModel) :
    (HotelDetailsResponse) -> Unit {

    override fun invoke(it: HotelDetailsResponse) {
        viewModel.loading.value = false
        viewModel.details.value = it
    }
}
