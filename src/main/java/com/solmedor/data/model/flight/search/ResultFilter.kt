/*
 * Carries a named group of filter features that Gson reads from JSON and that travels between
 * Android components as a Parcelable. The Parcel constructor must read what writeToParcel writes,
 * in the same order: the name string, a presence int (0 for a null list, 1 otherwise), then a
 * count and each feature.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultFilter(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("resultFilters")
    val resultFilters: ArrayList<FilterFeature>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Read only when the presence int was 1; e.g. a list of 3 features arrives as 1, 3,
            // then three features.
            val itemCount = parcel.readInt()
            ArrayList<FilterFeature>(itemCount).apply {
                for (i in 0 until itemCount) {
                    add(FilterFeature.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (resultFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultFilters.size)
            // Elements have no null marker of their own, so each feature is written directly and
            // FilterFeature.CREATOR reads it back in the same order.
            resultFilters.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultFilter> {
        override fun createFromParcel(parcel: Parcel): ResultFilter {
            return ResultFilter(parcel)
        }

        override fun newArray(size: Int): Array<ResultFilter?> {
            return arrayOfNulls(size)
        }
    }
}
