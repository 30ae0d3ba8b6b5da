/*
 * Wraps a search reply, which holds untyped error and warning lists plus the Data payload; Gson
 * decodes it, and it is made Parcelable. writeToParcel and the Parcel constructor share one
 * layout. Errors come first, then warnings, then data, and each list is written as a flag, its
 * size, then its elements.
 */
package com.solmedor.data.model.flighthotel.result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlightHotelSearchResponse(
    @SerializedName("errors")
    private val errors: List<Any?>? = null,
    @SerializedName("warnings")
    private val warnings: List<Any?>? = null,

    @SerializedName("data")
    var data: Data? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Elements have no fixed type, so readValue needs a class loader to rebuild any
            // Parcelable entries; this class's loader is used.
            parcel.readValue(FlightHotelSearchResponse::class.java.classLoader)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            parcel.readValue(FlightHotelSearchResponse::class.java.classLoader)
        },
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                // writeValue handles only the types Parcel supports, such as strings, numbers,
                // lists, maps and Parcelables; an element of any other type makes it throw.
                parcel.writeValue(error)
            }
        }
        if (warnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(warnings.size)
            for (warning in warnings) {
                parcel.writeValue(warning)
            }
        }
        val result = data
        if (result == null) {
            parcel.writeInt(0)
            // An early return works because data is the last value written; a field written after
            // this point would be skipped whenever data is null.
            return
        }
        parcel.writeInt(1)
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FlightHotelSearchResponse> {
        override fun createFromParcel(parcel: Parcel) = FlightHotelSearchResponse(parcel)
        override fun newArray(size: Int): Array<FlightHotelSearchResponse?> = arrayOfNulls(size)
    }
}
