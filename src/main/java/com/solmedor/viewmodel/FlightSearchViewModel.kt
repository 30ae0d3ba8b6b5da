/*
 * Runs flight searches and loads a flight carousel through the repository, publishing each outcome
 * to LiveData. Both search methods share searchResult, searchError and searchLoading, so the
 * holders show whichever response was posted last. The carousel has its own three holders. On
 * success the Retrofit response body, which may be null, is posted; on error the ApiResource is
 * posted.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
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
    /**
     * Holds the body of the latest successful response from either search method, and is null when
     * that body was absent.
     */
    var searchResult = MutableLiveData<FlightSearchResponse?>()
    val searchError = MutableLiveData<ApiResource<*>?>()
    val searchLoading = MutableLiveData<Boolean?>()

    val fromToItem = MutableLiveData<FlightResultFromToItem?>()

    var carouselResult = MutableLiveData<BaseResponse<CarouselFlightResponse>?>()

    val carouselState = MutableLiveData<ApiResource<Any>>()
    val carouselLoading = MutableLiveData<Boolean?>()



    /**
     * Sets searchLoading here, and clears it on success or on any error except a canceled one.
     */
    fun searchFlights(request: FlightSearchRequest) {
        searchLoading.postValue(true)
        repository.searchFlights(
            req = request,
            onSuccess = {
                searchLoading.postValue(false)

                searchResult.postValue(it.body())
            },
            onError = {
                if (it.status != ApiResource.Status.CANCELED) {
                    // A CANCELED error leaves searchLoading at true, but the resource is still
                    // posted, so observers can read the canceled status from searchError.
                    searchLoading.postValue(false)
                }
                searchError.postValue(it)
            }
        )
    }

    /**
     * Works like searchFlights but for the carousel: the posted body may be null, and a CANCELED
     * error leaves carouselLoading true.
     */
    fun loadCarousel(request: CarouselFlightRequest) {
        carouselLoading.postValue(true)
        repository.fetchCarouselFlights(
            carouselFlightRequest = request,
            onSuccess = {
                carouselLoading.postValue(false)
                carouselResult.postValue(it.body())
            },
            onError = {
                if (it.status != ApiResource.Status.CANCELED) {
                    carouselLoading.postValue(false)
                }
                carouselState.postValue(it)
            }
        )
    }

    // استفاده از getFlights در صورت نیاز
    fun searchFlightsAlt(request: FlightSearchRequest) {
        // Same flow as searchFlights but through getFlights, and it writes to the same three
        // search holders.
        searchLoading.postValue(true)
        repository.getFlights(
            req = request,
            onSuccess = {
                searchLoading.postValue(false)
                searchResult.postValue(it.body())
            },
            onError = {
                if (it.status != ApiResource.Status.CANCELED) {
                    searchLoading.postValue(false)
                }
                searchError.postValue(it)
            }
        )
    }

}
