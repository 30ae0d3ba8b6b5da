/*
 * Success callback for requestPrice: sets loading false and stores only the response's data in
 * trainPriceResult. It assigns value directly, which requires the main thread.
 */
package com.solmedor.viewmodel.train

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.train.result.trainPrice.DomesticTrainPrice

class TrainPriceResultHandler(private val viewModel: TrainPriceViewModel) : (BaseResponse<DomesticTrainPrice>) -> Unit {
    override fun invoke(resource: BaseResponse<DomesticTrainPrice>) {
        viewModel.loading.value = false
        viewModel.trainPriceResult.value = resource.data
    }
}
