/*
 * Gson envelope for a route lookup: errors and warnings are private, untyped lists parcelled
 * through @RawValue, while the public data list holds Data entries, any of which may be null.
 */
package com.solmedor.data.model.flight.routeflight

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class RouteResponse(
    @SerializedName("errors")
    private val errors: List<@RawValue Any?>? = null,
    @SerializedName("warnings")
    private val warnings: List<@RawValue Any?>? = null,
    @SerializedName("data")
    val data: List<Data?>? = null
) : Parcelable
