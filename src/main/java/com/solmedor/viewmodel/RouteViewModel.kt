/*
 * Requests route data from RouteRepository and publishes it as LiveData. Loading is posted true,
 * and the callback that fires posts it false and fills routeResponse or routeState.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.flight.RouteRequest
import com.solmedor.data.model.flight.routeflight.RouteResponse
import com.solmedor.data.repository.RouteRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class RouteViewModel @Inject constructor(private val repository: RouteRepository) {

    private var tag = RouteViewModel::class.java.name

    val routeResponse = MutableLiveData<RouteResponse>()
    val routeState = MutableLiveData<ApiResource<Any>>()
    /**
     * Private, so code outside this class cannot observe the loading flag; only this class posts
     * to it.
     */
    private val loading = MutableLiveData<Boolean>()
    fun requestRoute(request: RouteRequest) {
        loading.postValue(true)
        repository.requestRoute(
            request,
            onSuccess = {
                loading.postValue(false)
                routeResponse.postValue(it)
            },
            onError = {
                loading.postValue(false)
                routeState.postValue(it)
            }
        )
    }

}
