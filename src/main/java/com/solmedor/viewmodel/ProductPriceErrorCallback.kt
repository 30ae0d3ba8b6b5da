/*
 * Function object for a failed price check: it logs the failure, then posts false to loading and
 * the failure to error.
 */
package com.solmedor.viewmodel

import android.util.Log
import com.solmedor.util.api.ApiResource

class ProductPriceErrorCallback constructor(private val viewModel: ProductPriceViewModel) :
    (ApiResource<Any>) -> Unit {

    override fun invoke(it: ApiResource<Any>) {
        Log.e("TAG", "productPrice: $it")
        viewModel.loading.postValue(false)
        viewModel.error.postValue(it)
    }
}
