package com.solmedor.viewmodel

import android.util.Log
import androidx.lifecycle.aa
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.purchase.flight.Purchase
import com.solmedor.data.model.purchase.result.PurchaseResult
import com.solmedor.data.repository.PurchaseRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class PurchaseViewModel @Inject constructor(private val repository: PurchaseRepository) {

    val purchaseState = aa<ApiResource<Any>>()
    /**
     * Success stores the whole BaseResponse, not just its data; failures go to purchaseState
     * instead.
     */
    var purchaseResult = aa<BaseResponse<PurchaseResult>?>()
    val loading = aa<Boolean>()

    /**
     * Both callbacks set loading false before publishing, so the flag is cleared whether the
     * purchase succeeds or fails.
     */
    fun requestPurchase(purchase: Purchase) {
        loading?.a(true)
        repository.submitPurchase(
            purchase,
            success = { purchaseResponse ->
                Log.i("TAG", "callRequestPriceAndPurchase: " + purchase + " ")
                loading?.a(false)
                purchaseResult?.a(purchaseResponse)
            },
            error = { resource ->
                Log.e("TAG", "purchase: " + resource)
                loading?.a(false)
                purchaseState?.a(resource)
            }
        )
    }

}
