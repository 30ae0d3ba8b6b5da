/*
 * Holds the product price check result with its error and loading state, plus passenger lists. The
 * price callbacks post their values, so the repository may call them off the main thread.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.common.PassengerItem
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.order.confirmProduct.request.RequestProductPrice
import com.solmedor.data.model.order.confirmProduct.result.ResultProductPrice
import com.solmedor.data.repository.ProductRepository
import com.solmedor.util.api.ApiResource
import java.util.ArrayList
import javax.inject.Inject

class ProductPriceViewModel @Inject constructor(
    val repository: ProductRepository
) {

    var priceError = MutableLiveData<BaseResponse<ResultProductPrice>>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    var passengerGroups = MutableLiveData<ArrayList<ArrayList<PassengerItem>>>()
    var passengers = MutableLiveData<ArrayList<PassengerItem>>()

    fun requestProductPrice(request: RequestProductPrice) {
        // Set with setValue, so requestProductPrice must run on the main thread even though the
        // callbacks may not.
        loading.value = true
        repository.confirmProductPrice(
            request,
            ProductPriceSuccessCallback(this),
            ProductPriceErrorCallback(this)
        )
    }
}
