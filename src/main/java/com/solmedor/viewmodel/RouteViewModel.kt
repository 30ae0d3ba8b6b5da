package com.solmedor.viewmodel

import androidx.lifecycle.aa
import com.solmedor.data.model.flight.RouteRequest
import com.solmedor.data.model.flight.routeflight.RouteResponse
import com.solmedor.data.repository.RouteRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class RouteViewModel @Inject constructor(private val repository: RouteRepository) {

    private var tag = RouteViewModel::class.java.name

    val routeResponse = aa<RouteResponse>()
    val routeState = aa<ApiResource<Any>>()
    /**
     * Private, so only requestRoute changes it and nothing outside this class can read it.
     */
    private val loading = aa<Boolean>()
    /**
     * Success goes to routeResponse and failure to routeState; loading is cleared first in both
     * paths.
     */
    fun requestRoute(request: RouteRequest) {
        loading.a(true)
        repository.requestRoute(
            request,
            success = {
                loading.a(false)
                routeResponse.a(it)
            },
            error = {
                loading.a(false)
                routeState.a(it)
            }
        )
    }

}
