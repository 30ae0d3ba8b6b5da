/*
 * Success callback for requestSearch: sets loading false and keeps only the response's data in
 * trainSearchResult, assigned directly on the calling thread.
 */
package com.solmedor.viewmodel.train

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.train.result.TrainSearchResponse

class TrainSearchResultHandler(private val viewModel: TrainViewModel) : (BaseResponse<TrainSearchResponse>) -> Unit {
    override fun invoke(resource: BaseResponse<TrainSearchResponse>) {
        viewModel.loading.value = false
        viewModel.trainSearchResult.value = resource.data
    }
}
