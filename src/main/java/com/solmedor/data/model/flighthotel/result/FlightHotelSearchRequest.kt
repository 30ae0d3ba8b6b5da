/*
 * Gathers the inputs for a combined flight-and-hotel search: route, cabin class, travel dates,
 * hotel stay dates, rooms and an earlier result ID. All are mutable JSON-mapped fields that a
 * caller fills in before sending. Being Parcelable lets a partly or fully filled request move
 * between components.
 */
package com.solmedor.data.model.flighthotel.result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var that defaults to null, so an empty instance can be built and
 * filled field by field; rooms is a string, not a number.
 */
data class FlightHotelSearchRequest(
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("destination")
    var destination: String? = null,
    @SerializedName("flightClass")
    var flightClass: String? = null,
    @SerializedName("fromDate")
    var fromDate: String? = null,
    @SerializedName("toDate")
    var toDate: String? = null,
    @SerializedName("checkIn")
    var checkIn: String? = null,
    @SerializedName("checkOut")
    var checkOut: String? = null,
    @SerializedName("rooms")
    var rooms: String? = null,
    @SerializedName("resultUniqueId")
    var resultUniqueId: String? = null
) : Parcelable {
    /**
     * Reads nine strings in the order writeToParcel writes them; when a field is added, keep both
     * lists in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(destination)
        parcel.writeString(flightClass)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeString(checkIn)
        parcel.writeString(checkOut)
        parcel.writeString(rooms)
        parcel.writeString(resultUniqueId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FlightHotelSearchRequest> {
        override fun createFromParcel(parcel: Parcel) = FlightHotelSearchRequest(parcel)
        override fun newArray(size: Int): Array<FlightHotelSearchRequest?> = arrayOfNulls(size)
    }
}
