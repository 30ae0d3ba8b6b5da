/*
 * Error callback for transactionPayment: clears loading and posts the ApiResource to paymentState
 * for observers.
 */
package com.solmedor.viewmodel

import com.solmedor.util.api.ApiResource

class PaymentStateHandler(private val viewModel: PaymentViewModel) : (ApiResource<Any>) -> Unit {
    override fun invoke(resource: ApiResource<Any>) {
        viewModel.loading.postValue(false)
        viewModel.paymentState.postValue(resource)
    }
}
