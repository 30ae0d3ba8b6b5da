/*
 * Holds insurance search results with their error and loading state. searchInsurance raises
 * loading and passes itself to two action objects, which clear loading and fill insurance or
 * error.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.insurance.InsuranceSearchRequest
import com.solmedor.data.model.insurance.InsuranceSearchResponse
import com.solmedor.data.repository.InsuranceRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

/**
 * Responsible for tracking data within Insurance Module
 */
class InsuranceSearchViewModel @Inject constructor(
    val repository: InsuranceRepository
) {

    val insurance = MutableLiveData<InsuranceSearchResponse>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    fun searchInsurance(request: InsuranceSearchRequest) {
        loading.value = true
        // InsuranceViewModelSearchAction takes the successful BaseResponse;
        // InsuranceViewModelResultAction takes the failure.
        repository.searchInsurance(request, InsuranceViewModelSearchAction(this), InsuranceViewModelResultAction(this))
    }
}
