/*
 * Holds a name, a latitude and a longitude double, kilometre and minute distance ints, a typeId
 * int and two text labels, which Gson maps from JSON and which travel through an Android Parcel.
 * Each nullable number is written as a flag int, followed by the value only when it is present.
 * Strings go in directly. The private constructor reads all eight fields in the same sequence.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Nearby(
    @SerializedName("name") val name: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("distanceKilometers") val distanceKilometers: Int? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("distanceMinutes") val distanceMinutes: Int? = null,
    @SerializedName("typeID") val typeId: Int? = null,
    @SerializedName("typeTitle") private val typeTitle: String? = null,
    @SerializedName("category") private val category: String? = null
) : Parcelable {
    /**
     * The argument order must match writeToParcel: name, latitude, distanceKilometers, longitude,
     * distanceMinutes, typeId, typeTitle, category. Each flag that is read decides whether the
     * next value is consumed.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Example: if latitude is null and distanceKilometers is 3, this writes 0, then 1 and 3.
        // The reader sees 0 and gives null without reading a double, then reads 1 and takes 3.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (distanceKilometers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(distanceKilometers)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (distanceMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(distanceMinutes)
        }
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        parcel.writeString(typeTitle)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Nearby> {
        override fun createFromParcel(parcel: Parcel): Nearby {
            return Nearby(parcel)
        }

        override fun newArray(size: Int): Array<Nearby?> {
            return arrayOfNulls(size)
        }
    }
}
