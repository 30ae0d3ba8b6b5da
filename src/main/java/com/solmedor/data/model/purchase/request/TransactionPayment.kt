package com.solmedor.data.model.purchase.request

import com.google.gson.annotations.SerializedName

/**
 * Body of /api/v2/Order/GetPreFactor: the booking code whose pre-factor is asked for.
 */
class TransactionPayment {
    @SerializedName("preFactorNo")
    var preFactorNo: String? = null

    override fun toString(): String = "TransactionPayment(preFactorNo=$preFactorNo)"
}
