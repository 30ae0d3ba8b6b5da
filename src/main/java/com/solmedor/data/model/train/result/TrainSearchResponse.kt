/*
 * Wraps a train search result for Gson and for Parcel transfer: the matched trains, a search key
 * and the result filters. Each nullable list is written as a presence Int, then its size, then
 * each item's own parcel data. The private constructor reads the same sequence back and hands each
 * item to its element type's CREATOR object.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainSearchResponse(
    @SerializedName("trains") var trains: ArrayList<Train>?,
    @SerializedName("searchKey") var searchKey: String?,
    @SerializedName("resultFilter") val resultFilter: ArrayList<ResultFilter>?
) : Parcelable {
    constructor() : this(null, null, null)

    //region Parcelable
    // Lists are written as a presence flag, a size and then the bare items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Train>(size).apply {
                // Each item read must consume exactly what that item's writeToParcel wrote, or the
                // fields that follow are misread.
                repeat(size) { add(Train.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ResultFilter>(size).apply {
                repeat(size) { add(ResultFilter.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (trains == null) {
            parcel.writeInt(0)
        } else {
            // A list of two trains writes 1, then 2, then both trains. An empty list writes 1,
            // then 0, and comes back as an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(trains!!.size)
            trains!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(searchKey)
        if (resultFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultFilter.size)
            resultFilter.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainSearchResponse> {
        override fun createFromParcel(parcel: Parcel): TrainSearchResponse {
            return TrainSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<TrainSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
    //endregion Parcelable

}
