/*
 * Carries one flight leg's display fields (departure and arrival details, airline, baggage and
 * stop information) and copies them through a Parcel. It has no SerializedName keys. Every field
 * is a mutable var with a default, so an instance can be built empty and filled in later.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable

data class FlightDetailsItem(
    var id: Int = 0,
    var departureCity: String? = null,
    var departureTime: String? = null,
    var departureDate: String? = null,
    var departureAirport: String? = null,
    var imgAirline: String? = null,
    var airline: String? = null,
    var flightNo: String? = null,
    var baggage: String? = null,
    var flightClass: String? = null,
    var arrivalCity: String? = null,
    var arrivalTime: String? = null,
    var arrivalDate: String? = null,
    var arrivalAirport: String? = null,
    var stopDescription: String? = null,
    var hasStop: Boolean = false
) : Parcelable {
    /**
     * Reads one Int, fourteen strings and a flag in the order writeToParcel writes them. Because
     * most fields are strings, two lines in the wrong order would swap their values silently
     * instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(departureCity)
        parcel.writeString(departureTime)
        parcel.writeString(departureDate)
        parcel.writeString(departureAirport)
        parcel.writeString(imgAirline)
        parcel.writeString(airline)
        parcel.writeString(flightNo)
        parcel.writeString(baggage)
        parcel.writeString(flightClass)
        parcel.writeString(arrivalCity)
        parcel.writeString(arrivalTime)
        parcel.writeString(arrivalDate)
        parcel.writeString(arrivalAirport)
        parcel.writeString(stopDescription)
        // hasStop is written as 1 or 0, and the constructor turns any non-zero value back into
        // true.
        parcel.writeInt(if (hasStop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightDetailsItem> {
        override fun createFromParcel(parcel: Parcel): FlightDetailsItem {
            return FlightDetailsItem(parcel)
        }

        override fun newArray(size: Int): Array<FlightDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
