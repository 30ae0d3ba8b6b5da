/*
 * Fetches a train price through TrainRepository inside a main-dispatcher coroutine. It exposes
 * loading, the price and any error as LiveData, which the two train price handler classes fill.
 */
package com.solmedor.viewmodel.train

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.train.result.trainPrice.DomesticTrainPrice
import com.solmedor.data.repository.TrainRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject
import com.solmedor.data.model.train.price.TrainPriceRequest
import com.solmedor.data.repository.TrainExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrainPriceViewModel @Inject constructor(val repository: TrainRepository) {
    private val tag = "TrainPriceViewModel"

    var trainPriceResult = MutableLiveData<DomesticTrainPrice?>()
    val trainPriceState = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()


    fun requestPrice(request: TrainPriceRequest) {
        loading.value = true
        // One handler instance is shared by the exception handler and the repository call, so
        // thrown failures and reported errors both end up in trainPriceState.
        val onError = TrainPriceStateHandler(this)
        CoroutineScope(Dispatchers.Main).launch(TrainExceptionHandler(onError, repository)) {
            repository.getFlightDetailsJob(request, TrainPriceResultHandler(this@TrainPriceViewModel), onError)
        }
    }
}
