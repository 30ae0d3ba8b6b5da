/*
 * Submits a flight Purchase through PurchaseRepository and reports the outcome as LiveData, using
 * inline lambdas instead of separate handler classes. Loading is posted true. Whichever callback
 * fires then posts it false and fills purchaseResult on success or purchaseState on error.
 */
package com.solmedor.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.purchase.flight.Purchase
import com.solmedor.data.model.purchase.result.PurchaseResult
import com.solmedor.data.repository.PurchaseRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class PurchaseViewModel @Inject constructor(private val repository: PurchaseRepository) {

    val purchaseState = MutableLiveData<ApiResource<Any>>()
    var purchaseResult = MutableLiveData<BaseResponse<PurchaseResult>?>()
    val loading = MutableLiveData<Boolean>()

    fun requestPurchase(purchase: Purchase) {
        // postValue lets this line and both callbacks run off the main thread; observers receive
        // the values later on the main thread.
        loading?.postValue(true)
        repository.submitPurchase(
            purchase,
            onSuccess = { purchaseResponse ->
                Log.i("TAG", "callRequestPriceAndPurchase: " + purchase + " ")
                loading?.postValue(false)
                purchaseResult?.postValue(purchaseResponse)
            },
            onError = { resource ->
                Log.e("TAG", "purchase: " + resource)
                loading?.postValue(false)
                purchaseState?.postValue(resource)
            }
        )
    }

}
