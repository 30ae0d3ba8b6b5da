package com.solmedor.data.model.error

import com.google.gson.annotations.SerializedName
import com.solmedor.data.model.purchase.result.Error

/**
 * Envelope of every /api/v2 answer: {errors, warnings, data, message}.
 */
data class BaseResponse<T>(
    @SerializedName("errors")
    val errors: List<Error>? = null,
    @SerializedName("warnings")
    val warnings: List<Any?>? = null,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("message")
    val message: String? = null
)
