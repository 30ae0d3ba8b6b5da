/*
 * Starts a payment through PaymentRepository and exposes its outcome as LiveData. Loading turns
 * true when the call starts. One of two handler objects later clears it and fills paymentResult on
 * success or paymentState on error.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.purchase.request.TransactionPayment
import com.solmedor.data.model.purchase.result.TransactionPayment.TransactionPaymentResult
import com.solmedor.data.repository.PaymentRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

/**
 * PaymentResultHandler and PaymentStateHandler clear loading and fill these holders.
 */
class PaymentViewModel @Inject constructor(val repository: PaymentRepository) {

    val paymentState = MutableLiveData<ApiResource<Any>>()
    var paymentResult = MutableLiveData<BaseResponse<TransactionPaymentResult>?>()
    val loading = MutableLiveData<Boolean>()

    fun transactionPayment(request: TransactionPayment) {
        // Set directly rather than posted, so this method must run on the main thread.
        loading.value = true
        repository.transactionPayment(request, PaymentResultHandler(this), PaymentStateHandler(this))
    }

}
