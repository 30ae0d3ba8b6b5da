/*
 * Wraps a flight search reply made of untyped error and warning lists and an optional Data
 * payload, parcelled in that order. List elements are untyped, so each one is written with
 * Parcel.writeValue, which records a type tag, and rebuilt with readValue. That only works for
 * element types writeValue can marshal, and any other type throws at write time. Data is delegated
 * to its own writeToParcel and CREATOR.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlightSearchResponse(
    @SerializedName("errors") private val errors: List<Any?>? = null,
    @SerializedName("warnings") private val warnings: List<Any?>? = null,
    @SerializedName("data") val data: Data? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence marker: 0 for null, 1 for a value
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                // writeValue stores a type tag before each element, so mixed element types in one
                // list are restored to their own types.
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
            // Data is the last field, so returning right after its null marker leaves nothing
            // unwritten.
            return
        }
        parcel.writeInt(1)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightSearchResponse> {
        override fun createFromParcel(parcel: Parcel): FlightSearchResponse {
            val errors = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Any?>(size).apply {
                    // readValue needs a class loader to rebuild Parcelable elements, and this
                    // class's own loader is passed.
                    repeat(size) { add(parcel.readValue(FlightSearchResponse::class.java.classLoader)) }
                }
            }
            val warnings = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Any?>(size).apply {
                    repeat(size) { add(parcel.readValue(FlightSearchResponse::class.java.classLoader)) }
                }
            }
            // Data is read last, matching its position after both lists on the write side.
            val data = if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null
            return FlightSearchResponse(errors, warnings, data)
        }

        override fun newArray(size: Int): Array<FlightSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
