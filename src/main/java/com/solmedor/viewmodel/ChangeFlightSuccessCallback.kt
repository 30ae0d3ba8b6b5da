/*
 * Success handler for a change-flight call. It clears the view model's loading flag and then
 * publishes the response, and its use of postValue lets it run off the main thread.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightResponse

class ChangeFlightSuccessCallback(
    private val viewModel: ChangeFlightViewModel
) : Function1<ChangeFlightResponse, Unit> {

    override fun invoke(response: ChangeFlightResponse) {
        viewModel.loading.postValue(false)
        viewModel.changeFlightResult.postValue(response)
    }
}
