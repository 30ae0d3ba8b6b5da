/*
 * Runs a train search through TrainSearchRepository in a main-dispatcher coroutine. It publishes
 * loading, the search response and errors as LiveData set by the train search handler classes.
 */
package com.solmedor.viewmodel.train

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.train.result.TrainSearchRequest
import com.solmedor.data.model.train.result.TrainSearchResponse
import com.solmedor.data.repository.TrainSearchExceptionHandler
import com.solmedor.data.repository.TrainSearchRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrainViewModel @Inject constructor(val repository: TrainSearchRepository) {

    private val tag = "TrainViewModel"

    var trainSearchResult = MutableLiveData<TrainSearchResponse?>()
    val trainSearchState = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()


    fun requestSearch(request: TrainSearchRequest) {
        loading.value = true
        val onError = TrainSearchStateHandler(this)
        // TrainSearchExceptionHandler is passed to launch as context with the same onError, so
        // exceptions and repository-reported errors both land in trainSearchState.
        // this@TrainViewModel is needed because this inside launch is the scope.
        CoroutineScope(Dispatchers.Main).launch(TrainSearchExceptionHandler(onError, repository)) {
            repository.getFlightDetailsJob(request, TrainSearchResultHandler(this@TrainViewModel), onError)
        }
    }
}
