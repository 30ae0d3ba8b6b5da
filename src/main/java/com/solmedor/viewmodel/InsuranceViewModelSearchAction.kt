/*
 * Success action for an insurance search: it clears loading and publishes the response's data
 * field as insurance.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.insurance.InsuranceSearchResponse

class InsuranceViewModelSearchAction constructor(private val viewModel: InsuranceSearchViewModel) : (BaseResponse<InsuranceSearchResponse>) -> Unit {

    override fun invoke(it: BaseResponse<InsuranceSearchResponse>) {
        viewModel.loading.value = false
        viewModel.insurance.value = it.data
    }
}
