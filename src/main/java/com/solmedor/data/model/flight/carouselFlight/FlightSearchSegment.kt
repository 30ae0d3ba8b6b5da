/*
 * Holds one leg of a flight search, with row number, source, destination and fly date, which Gson
 * fills and a Parcel carries as one int followed by three strings. The creator reads them back in
 * the same order, and CarouselFlightRequest's creator calls it once for each segment.
 */
package com.solmedor.data.model.flight.carouselFlight

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlightSearchSegment(
    @SerializedName("rowNumber")
    private var rowNumber: Int = 0,
    @SerializedName("source")
    private var source: String? = null,
    @SerializedName("destination")
    private var destination: String? = null,
    @SerializedName("flyDate")
    private var flyDate: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rowNumber)
        parcel.writeString(source)
        parcel.writeString(destination)
        parcel.writeString(flyDate)
    }

    private class FlightSearchSegmentCreator : Parcelable.Creator<FlightSearchSegment> {
        override fun newArray(p0: Int): Array<FlightSearchSegment?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel?): FlightSearchSegment {
            // The parameter is nullable here, and the !! throws a NullPointerException if a null
            // Parcel is passed.
            return FlightSearchSegment(
                rowNumber = p0!!.readInt(),
                source = p0.readString(),
                destination = p0.readString(),
                flyDate = p0.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightSearchSegment> = FlightSearchSegmentCreator()
    }
}
