/*
 * Holds the two identifiers sent to load a flight: Gson maps them to JSON keys, and Parcelable
 * lets the request pass between Android components. The Parcel constructor reads both strings in
 * the same order that writeToParcel writes them.
 */
package com.solmedor.data.model.flighthotel.loadflight

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoadFlightRequest(
    @SerializedName("resultUniqueId")
    var resultUniqueId: String? = null,
    @SerializedName("flightId")
    var flightId: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null fields are allowed, because writeString records a null and readString returns it.
        parcel.writeString(resultUniqueId)
        parcel.writeString(flightId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoadFlightRequest> {
        override fun createFromParcel(parcel: Parcel) = LoadFlightRequest(parcel)
        override fun newArray(size: Int): Array<LoadFlightRequest?> = arrayOfNulls(size)
    }
}
