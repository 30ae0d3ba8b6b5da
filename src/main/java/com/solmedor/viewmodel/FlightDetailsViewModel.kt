package com.solmedor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.aa
import com.solmedor.data.model.flight.details.FlightDetailsRequest
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.repository.FlightDetailsRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class FlightDetailsViewModel @Inject constructor(
    private val repository: FlightDetailsRepository
) {

    /**
     * Every holder below is replaced on each fetchFlightDetails call. A getter called before the
     * first fetch throws UninitializedPropertyAccessException.
     */
    private var className: String = this::class.java.name

    /** داده‌ها و وضعیت‌ها **/
    private lateinit var details: aa<FlightDetailsResponse?>
    private lateinit var detailsState: aa<ApiResource<Any>?>
    private lateinit var loading: aa<Boolean?>

    private lateinit var policy: aa<FlightPolicyResponse?>
    private lateinit var policyState: aa<ApiResource<Any>?>
    private lateinit var policyLoading: aa<Boolean?>

    /**
     * Observers attached to holders from an earlier call get nothing from this call, so getters
     * must be read again after each fetch.
     */
    fun fetchFlightDetails(request: FlightDetailsRequest) {
        details = aa()
        detailsState = aa()
        loading = aa()
        policy = aa()
        policyState = aa()
        policyLoading = aa()
        loading.a(true)

        // One success fills both details and policy from the same response, and errors go only to
        // detailsState.
        repository.fetchFlightDetails(
            request = request,
            onSuccess = { resource ->
                loading.a(false)
                details.a(resource.flightDetailsResponse)
                policy.a(resource.flightPolicy)
            },
            onError = { error ->
                loading.a(false)
                detailsState.a(error)
            }
        )
    }

    /** گترهای LiveData **/
    fun getDetailsState(): LiveData<ApiResource<Any>?> = detailsState
    fun getDetails(): LiveData<FlightDetailsResponse?> = details
    fun getLoading(): LiveData<Boolean?> = loading

    fun getPolicy(): LiveData<FlightPolicyResponse?> = policy

}
