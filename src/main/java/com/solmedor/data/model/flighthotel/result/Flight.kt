/*
 * Describes one flight as JSON-mapped strings: its number, airline, dates, times and airports. It
 * passes between components as a Parcelable. Dates and times stay as raw strings, so nothing here
 * parses or checks them.
 */
package com.solmedor.data.model.flighthotel.result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Flight(
    @SerializedName("flightNumber")
    private val flightNumber: String? = null,
    @SerializedName("airlineCode")
    val airlineCode: String? = null,
    @SerializedName("airlineName")
    private val airlineName: String? = null,
    @SerializedName("departureDate")
    private val departureDate: String? = null,
    @SerializedName("arrivalDate")
    private val arrivalDate: String? = null,
    @SerializedName("departureTime")
    val departureTime: String? = null,
    @SerializedName("arrivalTime")
    val arrivalTime: String? = null,
    @SerializedName("departureAirport")
    val departureAirport: String? = null,
    @SerializedName("arrivalAirport")
    val arrivalAirport: String? = null
) : Parcelable {
    /**
     * Reads the nine strings by position, so the order must match writeToParcel exactly; for
     * example, swapping the first two writes would put the airline code into flightNumber.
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
        // Private fields are parcelled as well, so a round trip keeps values that outside code
        // cannot read.
        parcel.writeString(flightNumber)
        parcel.writeString(airlineCode)
        parcel.writeString(airlineName)
        parcel.writeString(departureDate)
        parcel.writeString(arrivalDate)
        parcel.writeString(departureTime)
        parcel.writeString(arrivalTime)
        parcel.writeString(departureAirport)
        parcel.writeString(arrivalAirport)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Flight> {
        override fun createFromParcel(parcel: Parcel) = Flight(parcel)
        override fun newArray(size: Int): Array<Flight?> = arrayOfNulls(size)
    }
}
