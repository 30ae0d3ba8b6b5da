/*
 * Gson fills errors, warnings and data from JSON, and the Parcelable methods carry the result
 * between components. Both directions walk errors, then warnings, then data. Each nested Data,
 * with its offerId, title and values, is handled by Data's own writer and CREATOR.
 */
package com.solmedor.data.model.hotel.details.roompolicy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelDetailsRoomPolicyResponse(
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
            // Untyped items come back through readValue, which reads the type tag that writeValue
            // stored and resolves classes with this class's loader.
            parcel.readValue(HotelDetailsRoomPolicyResponse::class.java.classLoader)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            parcel.readValue(HotelDetailsRoomPolicyResponse::class.java.classLoader)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // A per-entry flag of 0 yields a null entry without calling Data's reader.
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
                // Each item must be of a type that writeValue supports, such as Gson's strings,
                // numbers, booleans, maps and lists, or the write throws.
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
        // Example: data of [policy, null] writes 1 and 2, then 1 and the policy's fields, then 0.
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

    companion object CREATOR : Parcelable.Creator<HotelDetailsRoomPolicyResponse> {
        override fun createFromParcel(parcel: Parcel): HotelDetailsRoomPolicyResponse {
            return HotelDetailsRoomPolicyResponse(parcel)
        }

        override fun newArray(size: Int): Array<HotelDetailsRoomPolicyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
