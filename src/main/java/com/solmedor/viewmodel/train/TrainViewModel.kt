package com.solmedor.viewmodel.train

import androidx.lifecycle.aa
import com.solmedor.data.model.train.result.TrainSearchResponse
import com.solmedor.data.repository.TrainSearchRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class TrainViewModel @Inject constructor(val repository: TrainSearchRepository) {

    private val tag = "TrainViewModel"

    /**
     * Holds only the data unwrapped by TrainSearchResultHandler; failures go to trainSearchState
     * instead.
     */
    var trainSearchResult = aa<TrainSearchResponse?>()
    val trainSearchState = aa<ApiResource<Any>>()
    val loading = aa<Boolean>()

}
