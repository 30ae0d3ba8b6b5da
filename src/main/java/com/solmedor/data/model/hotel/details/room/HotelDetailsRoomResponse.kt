/*
 * Gson fills errors, warnings and data from JSON, and the Parcelable methods copy the result
 * across components. writeToParcel and the Parcel constructor must walk the three lists in the
 * same order, with data last. Each nested Data entry is written and read by Data's own writer and
 * CREATOR.
 */
package com.solmedor.data.model.hotel.details.room

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelDetailsRoomResponse(
    @SerializedName("errors")
    private val errors: List<Any?>? = null,
    @SerializedName("warnings")
    private val warnings: List<Any?>? = null,
    @SerializedName("data")
    val data: List<Data?>? = null
):Parcelable{
    // Each list is stored as a presence flag, then its size and its items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // readValue rebuilds each item from the type tag that writeValue stored, using this
            // class's loader for any class it must resolve.
            parcel.readValue(HotelDetailsRoomResponse::class.java.classLoader)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            parcel.readValue(HotelDetailsRoomResponse::class.java.classLoader)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each entry has its own flag, so null room entries survive the round trip.
            if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (item in errors) {
                // Items must be of a type that Parcel.writeValue accepts, such as the strings,
                // numbers, maps and lists Gson produces, or the write throws.
                parcel.writeValue(item)
            }
        }
        if (warnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(warnings.size)
            for (item in warnings) {
                parcel.writeValue(item)
            }
        }
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        // Example: data of [room, null] writes 1 and 2, then 1 and the room's fields, then 0.
        for (item in data) {
            if (item == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelDetailsRoomResponse> {
        override fun createFromParcel(parcel: Parcel): HotelDetailsRoomResponse {
            return HotelDetailsRoomResponse(parcel)
        }

        override fun newArray(size: Int): Array<HotelDetailsRoomResponse?> {
            return arrayOfNulls(size)
        }
    }
}
