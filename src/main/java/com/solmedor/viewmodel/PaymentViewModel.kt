package com.solmedor.viewmodel

import androidx.lifecycle.aa
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.purchase.result.TransactionPayment.TransactionPaymentResult
import com.solmedor.data.repository.PaymentRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

/**
 * No request method here; PaymentResultHandler and PaymentStateHandler clear loading and fill
 * these holders.
 */
class PaymentViewModel @Inject constructor(val repository: PaymentRepository) {

    val paymentState = aa<ApiResource<Any>>()
    var paymentResult = aa<BaseResponse<TransactionPaymentResult>?>()
    val loading = aa<Boolean>()


}
