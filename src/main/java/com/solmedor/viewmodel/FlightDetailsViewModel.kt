/*
 * Fetches flight details and publishes the detail object, its policy, any error resource and a
 * loading flag as LiveData. All holders are created inside fetchFlightDetails, so that method must
 * run before any getter is read. Each fetch replaces every holder, so callers must read the
 * getters again after each call.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.flight.details.FlightDetailsRequest
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.repository.FlightDetailsRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class FlightDetailsViewModel @Inject constructor(
    private val repository: FlightDetailsRepository
) {

    private var className: String = this::class.java.name

    /** داده‌ها و وضعیت‌ها **/
    private lateinit var details: MutableLiveData<FlightDetailsResponse?>
    private lateinit var detailsState: MutableLiveData<ApiResource<Any>?>
    private lateinit var loading: MutableLiveData<Boolean?>

    private lateinit var policy: MutableLiveData<FlightPolicyResponse?>
    private lateinit var policyState: MutableLiveData<ApiResource<Any>?>
    private lateinit var policyLoading: MutableLiveData<Boolean?>

    /**
     * Because each call builds new LiveData objects, observers of the objects from an earlier call
     * get nothing further. A single successful response posts both details and policy.
     */
    fun fetchFlightDetails(request: FlightDetailsRequest) {
        details = MutableLiveData()
        detailsState = MutableLiveData()
        loading = MutableLiveData()
        policy = MutableLiveData()
        policyState = MutableLiveData()
        policyLoading = MutableLiveData()
        loading.postValue(true)

        repository.fetchFlightDetails(
            request = request,
            onSuccess = { resource ->
                loading.postValue(false)
                details.postValue(resource.flightDetailObj)
                policy.postValue(resource.flightPolicy)
            },
            onError = { error ->
                loading.postValue(false)
                detailsState.postValue(error)
            }
        )
    }

    /** گترهای LiveData **/
    fun getDetailsState(): LiveData<ApiResource<Any>?> = detailsState
    /**
     * Each getter throws UninitializedPropertyAccessException if it is read before
     * fetchFlightDetails has run once.
     */
    fun getDetails(): LiveData<FlightDetailsResponse?> = details
    fun getLoading(): LiveData<Boolean?> = loading

    fun getPolicy(): LiveData<FlightPolicyResponse?> = policy

}
