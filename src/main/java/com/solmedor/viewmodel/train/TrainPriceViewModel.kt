package com.solmedor.viewmodel.train

import androidx.lifecycle.aa
import com.solmedor.data.model.train.result.trainPrice.DomesticTrainPrice
import com.solmedor.data.repository.TrainRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class TrainPriceViewModel @Inject constructor(val repository: TrainRepository) {
    private val tag = "TrainPriceViewModel"

    /**
     * Holds only the data unwrapped by TrainPriceResultHandler; failures go to trainPriceState
     * instead.
     */
    var trainPriceResult = aa<DomesticTrainPrice?>()
    val trainPriceState = aa<ApiResource<Any>>()
    val loading = aa<Boolean>()

}
