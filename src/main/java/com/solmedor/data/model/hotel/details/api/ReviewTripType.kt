/*
 * Pairs a trip-type name with its percent, both kept as strings, for Gson and Parcelable. Parcel's
 * writeString accepts null, so no presence flags are needed here.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewTripType(
        @SerializedName("percent")
        val percent: String? = null,

        @SerializedName("name")
        val name: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewTripType> = object : Parcelable.Creator<ReviewTripType> {
            override fun createFromParcel(source: Parcel): ReviewTripType = ReviewTripType(source)
            override fun newArray(size: Int): Array<ReviewTripType?> = arrayOfNulls(size)
        }
    }

    /**
     * Percent must be read before name, because writeToParcel writes them in that order.
     */
    private constructor(source: Parcel) : this(
        percent = source.readString(),
        name = source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(percent)
        writeString(name)
    }
}
