/*
 * Failure action for an insurance search: it clears loading and stores the failure in error.
 */
package com.solmedor.viewmodel

import com.solmedor.util.api.ApiResource

class InsuranceViewModelResultAction constructor(private val viewModel: InsuranceSearchViewModel) : (ApiResource<Any>) -> Unit {

    override fun invoke(it: ApiResource<Any>) {
        viewModel.loading.value = false
        viewModel.error.value = it

    }
}
