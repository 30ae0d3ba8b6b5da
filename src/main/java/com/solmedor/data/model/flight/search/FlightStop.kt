/*
 * Carries one stop's arrival airport name and code from JSON and across Parcels; writeToParcel
 * stores the two strings in order and createFromParcel reads them back in that same order, with
 * null strings kept as null by Parcel itself.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlightStop(
        @SerializedName("arrivalAirportName")
        private val arrivalAirportName: String? = null,
        @SerializedName("arrivalAirportCode")
        val arrivalAirportCode: String? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FlightStop> {
        override fun createFromParcel(parcel: Parcel): FlightStop {
            return FlightStop(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlightStop?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match the two readString calls in createFromParcel.
        parcel.writeString(arrivalAirportName)
        parcel.writeString(arrivalAirportCode)

    }
}
