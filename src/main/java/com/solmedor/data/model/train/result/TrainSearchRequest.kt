/*
 * Carries a train search's parameters, which Gson maps to JSON and which are passed between
 * Android components through a Parcel. The no-argument constructor builds an empty request whose
 * mutable properties are then set one by one. writeToParcel and the private Parcel constructor
 * must agree on the same twelve-value order, or every later field shifts.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainSearchRequest(
    @SerializedName("isSearchRequest") var isSearchRequest: Boolean,
    @SerializedName("category") var category: String?,
    @SerializedName("trip") var trip: String?,
    @SerializedName("child") var child: String?,
    @SerializedName("adult") var adult: String?,
    @SerializedName("infant") var infant: String?,
    @SerializedName("fromDate") var fromDate: String?,
    @SerializedName("preferredClass") var preferredClass: String?,
    @SerializedName("currentCulture") var currentCulture: String?,
    @SerializedName("pType") var pType: String?,
    @SerializedName("exclusiveTrain") var exclusiveTrain: Boolean,
    @SerializedName("isArrival") var isArrival: Boolean
) : Parcelable {
    /**
     * Starts with every string null and every flag false, so callers can fill the properties
     * afterwards.
     */
    constructor() : this(
        false, null, null, null, null, null, null,
        null, null, null, false, false
    )

    //region Parcelable
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * The three Booleans are written as Ints, so a request with isArrival true ends with a 1; on
     * reading, any nonzero Int becomes true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSearchRequest) 1 else 0)
        parcel.writeString(category)
        parcel.writeString(trip)
        parcel.writeString(child)
        parcel.writeString(adult)
        parcel.writeString(infant)
        parcel.writeString(fromDate)
        parcel.writeString(preferredClass)
        parcel.writeString(currentCulture)
        parcel.writeString(pType)
        parcel.writeInt(if (exclusiveTrain) 1 else 0)
        parcel.writeInt(if (isArrival) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild single requests and arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<TrainSearchRequest> {
        override fun createFromParcel(parcel: Parcel): TrainSearchRequest {
            return TrainSearchRequest(parcel)
        }

        override fun newArray(size: Int): Array<TrainSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
    //endregion Parcelable

}
