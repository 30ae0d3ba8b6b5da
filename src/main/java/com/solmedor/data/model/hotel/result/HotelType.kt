/*
 * Holds a hotel-type filter option, a title with an optional count, and parcels it as a presence
 * flag, then the count when present, then the title. createFromParcel reads that same sequence
 * back.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelType(
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelType> {
        override fun createFromParcel(parcel: Parcel): HotelType {
            return HotelType(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelType?> {
            return arrayOfNulls(size)
        }
    }
}
