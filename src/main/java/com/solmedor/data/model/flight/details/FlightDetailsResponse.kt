/*
 * Wraps the flight-details reply: lists of errors and warnings of any type, plus a Data payload,
 * all parsed by Gson and copied through a Parcel. errors and warnings are private, so outside code
 * reaches only data. writeToParcel and the Parcel constructor follow the same order: errors, then
 * warnings, then Data's fields written inline behind a flag.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlightDetailsResponse(
    @SerializedName("errors")
    private val errors: List<Any?>? = null,
    @SerializedName("warnings")
    private val warnings: List<Any?>? = null,
    @SerializedName("data")
    val data: Data? = null
) : Parcelable {
    // Nullable values are stored as a 0/1 presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<Any?>().apply {
            val size = parcel.readInt()
            for (index in 0 until size) {
                // Elements of unknown type are read with readValue, which needs this class's
                // loader to rebuild Parcelable values. On write, each element must be a type that
                // writeValue accepts.
                add(parcel.readValue(FlightDetailsResponse::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Any?>().apply {
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(parcel.readValue(FlightDetailsResponse::class.java.classLoader))
            }
        },
        if (parcel.readInt() != 0) Data(
            parcel
        ) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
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
        if (data == null) {
            parcel.writeInt(0)
            // When data is null nothing follows the flag, which matches the constructor: it reads
            // Data only when the flag is non-zero.
            return
        }
        parcel.writeInt(1)
        // Data's fields go straight into this parcel without a class name, so the constructor
        // calls Data(parcel) directly instead of looking up a creator.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): FlightDetailsResponse {
            return FlightDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<FlightDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
