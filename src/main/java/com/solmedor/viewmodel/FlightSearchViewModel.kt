package com.solmedor.viewmodel

import androidx.lifecycle.aa
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightRequest
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightResponse
import com.solmedor.data.model.flight.search.FlightResultFromToItem
import com.solmedor.data.model.flight.search.FlightSearchRequest
import com.solmedor.data.model.flight.search.FlightSearchResponse
import com.solmedor.data.repository.FlightRepository2
import com.solmedor.util.api.ApiResource
import javax.inject.Inject
import retrofit2.Response

class FlightSearchViewModel @Inject constructor(
    private val repository: FlightRepository2
) {
    private var className: String = this::class.java.name
    var searchResult = aa<FlightSearchResponse?>()
    val searchError = aa<ApiResource<*>?>()
    val searchLoading = aa<Boolean?>()

    val fromToItem = aa<FlightResultFromToItem?>()

    var carouselResult = aa<BaseResponse<CarouselFlightResponse?>>()

    val carouselState = aa<ApiResource<Any?>>()
    val carouselLoading = aa<Boolean?>()



    /**
     * A canceled request leaves searchLoading untouched, but the error is still passed to
     * searchError.
     */
    fun searchFlights(request: FlightSearchRequest) {
        searchLoading.a(true)
        repository.searchFlights(
            request = request,
            onSuccess = {
                searchLoading.a(false)

                searchResult.a(it.body())
            },
            onError = {
                if (it.status != ApiResource.Status.CANCELED) {
                    searchLoading.a(false)
                }
                searchError.a(it)
            }
        )
    }

    /**
     * Same as searchFlights: a canceled request leaves carouselLoading as it was, and the state is
     * still passed to carouselState.
     */
    fun loadCarousel(request: CarouselFlightRequest) {
        carouselLoading.a(true)
        repository.fetchCarouselFlights(
            request = request,
            onSuccess = {
                carouselLoading.a(false)
                carouselResult.a(it.body())
            },
            onError = {
                if (it.status != ApiResource.Status.CANCELED) {
                    carouselLoading.a(false)
                }
                carouselState.a(it)
            }
        )
    }

    // استفاده از getFlights در صورت نیاز
    fun searchFlightsAlt(request: FlightSearchRequest) {
        // This writes the same searchResult and searchError as searchFlights, so observers cannot
        // tell which call produced a value.
        searchLoading.a(true)
        repository.getFlights(
            request = request,
            onSuccess = {
                searchLoading.a(false)
                searchResult.a(it.body())
            },
            onError = {
                searchError.a(it)
            }
        )
    }

}
