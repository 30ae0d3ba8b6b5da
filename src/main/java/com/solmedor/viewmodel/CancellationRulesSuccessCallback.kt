/*
 * Function object that ends a successful cancellation-rules load: it clears cancellationLoading
 * and publishes the response's data map.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.packages.CancellationRuleItem
import java.util.ArrayList
import java.util.HashMap

class CancellationRulesSuccessCallback constructor(private val viewModel: PackageSearchViewModel) :
    (BaseResponse<HashMap<String, ArrayList<CancellationRuleItem>>>) -> Unit {

    override fun invoke(it: BaseResponse<HashMap<String, ArrayList<CancellationRuleItem>>>) {
        // setValue notifies observers at once, so loading observers see false before rules
        // observers get the map.
        viewModel.cancellationLoading.value = false
        viewModel.cancellationRules.value = it.data
    }
}
