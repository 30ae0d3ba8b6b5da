/*
 * Gson-mapped route entry: each property binds to the JSON key named in its SerializedName. Every
 * property is nullable with a null default, so keys missing from the JSON stay null. @Parcelize
 * generates the Parcel write and read for all thirteen properties, so entries can be passed
 * between Android components.
 */
package com.solmedor.data.model.flight.routeflight

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Boolean? flags can be null as well as true or false, so callers must treat absence
 * separately from false.
 */
@Parcelize
data class Data(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("isPersian")
        val isPersian: Boolean? = null,
        @SerializedName("isPopular")
        val isPopular: Boolean? = null,
        @SerializedName("isSelectable")
        val isSelectable: Boolean? = null,
        @SerializedName("shortDescription")
        val shortDescription: String? = null,
        @SerializedName("longDescription")
        val longDescription: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("pId")
        val pId: String? = null,
        @SerializedName("cityCode")
        val cityCode: String? = null,
        @SerializedName("countryCode")
        val countryCode: String? = null,
        @SerializedName("isDomestic")
        val isDomestic: Boolean? = null
) : Parcelable
