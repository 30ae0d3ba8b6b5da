/*
 * Holds the single flight identifier returned by a load-flight call, filled by Gson and made
 * Parcelable by writing and reading that one string.
 */
package com.solmedor.data.model.flighthotel.loadflight

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoadFlightResponse(
    @SerializedName("flightId")
    private val flightId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flightId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoadFlightResponse> {
        override fun createFromParcel(parcel: Parcel) = LoadFlightResponse(parcel)
        override fun newArray(size: Int): Array<LoadFlightResponse?> = arrayOfNulls(size)
    }
}
