/*
 * Success callback for PaymentViewModel.transactionPayment: clears the loading flag, then posts
 * the whole BaseResponse, not just its data, to paymentResult.
 */
package com.solmedor.viewmodel

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.purchase.result.TransactionPayment.TransactionPaymentResult

class PaymentResultHandler(private val viewModel: PaymentViewModel) : (BaseResponse<TransactionPaymentResult>) -> Unit {
    override fun invoke(resource: BaseResponse<TransactionPaymentResult>) {
        viewModel.loading.postValue(false)
        viewModel.paymentResult.postValue(resource)
    }
}
