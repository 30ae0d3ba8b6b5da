/*
 * Function object that ends a successful flight load: it clears loading, then publishes the
 * response as flight.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.flighthotel.loadflight.LoadFlightResponse

class LoadFlightSuccessCallback constructor(private val viewModel: LoadFlightViewModel) :
    (LoadFlightResponse) -> Unit {

    override fun invoke(it: LoadFlightResponse) {
        viewModel.loading.value = false
        viewModel.flight.value = it
    }
}
