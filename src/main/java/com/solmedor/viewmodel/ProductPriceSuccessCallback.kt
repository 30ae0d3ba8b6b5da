/*
 * Function object for a successful price check: it posts false to loading and the full response to
 * priceError, then logs it.
 */
package com.solmedor.viewmodel

import android.util.Log
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.order.confirmProduct.result.ResultProductPrice

class ProductPriceSuccessCallback constructor(private val viewModel: ProductPriceViewModel) :
    (BaseResponse<ResultProductPrice>) -> Unit {

    override fun invoke(it: BaseResponse<ResultProductPrice>) {
        viewModel.loading.postValue(false)
        // The successful response is published through priceError, so observers of that field
        // receive both good and bad price results.
        viewModel.priceError.postValue(it)
        Log.i("TAG", "productPrice: $it")
    }
}
