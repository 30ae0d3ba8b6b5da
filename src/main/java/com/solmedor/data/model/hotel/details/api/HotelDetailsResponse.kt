/*
 * Wraps the errors, warnings and data parts of a JSON response and parcels each behind a presence
 * flag: 0 marks null, and 1 is followed by the content. Each list is stored as its size and then
 * every element through writeValue. data is written by Data's own writeToParcel and read back by
 * Data.CREATOR. For that reason createFromParcel must read in exactly the order written here.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelDetailsResponse(
    @SerializedName("errors") private val errors: List<Any?>? = null,
    @SerializedName("warnings") private val warnings: List<Any?>? = null,
    @SerializedName("data") val data: Data? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list still writes 1 and a size of 0, so it reads back as an empty list rather
        // than null.
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (v in errors) parcel.writeValue(v)
        }
        if (warnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(warnings.size)
            for (v in warnings) parcel.writeValue(v)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): HotelDetailsResponse {
            // readValue is given this class's loader to rebuild non-primitive elements. Each
            // element must be a type that writeValue supports.
            val errors: List<Any?>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Any?>(size).also { list -> for (i in 0 until size) list.add(parcel.readValue(HotelDetailsResponse::class.java.classLoader)) } }
            val warnings: List<Any?>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Any?>(size).also { list -> for (i in 0 until size) list.add(parcel.readValue(HotelDetailsResponse::class.java.classLoader)) } }
            val data: Data? = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)

            return HotelDetailsResponse(errors, warnings, data)
        }

        override fun newArray(size: Int): Array<HotelDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
