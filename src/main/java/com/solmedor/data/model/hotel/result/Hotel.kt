/*
 * Describes one hotel in a search result, with location, rating, review data, map coordinates and
 * room price details, mapped from JSON by Gson and sent through an Android Parcel. The Parcel
 * constructor takes its arguments by position, in the same order that writeToParcel writes the
 * twenty fields. Adding, removing or reordering a field therefore needs the same change on both
 * sides. Nullable numbers, booleans and the nested ReviewScoreData each get an int presence flag,
 * while strings and the non-null roomPrice are written bare.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Hotel(
        @SerializedName("city") val city: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("starRating") val starRating: Int? = null,
        @SerializedName("reviewScoreData") val reviewScoreData: ReviewScoreData? = null,
        @SerializedName("bestSell") val bestSell: Boolean? = null,
        @SerializedName("location") val location: String? = null,
        @SerializedName("typeText") val typeText: String? = null,
        @SerializedName("mainImage") val mainImage: String? = null,
        @SerializedName("mapLat") val mapLat: Double? = null,
        @SerializedName("mapLng") val mapLng: Double? = null,
        @SerializedName("chainName") val chainName: String? = null,
        @SerializedName("roomPrice") val roomPrice: Long = 0,
        @SerializedName("roomOldPrice") val roomOldPrice: Long? = null,
        @SerializedName("roomBoard") val roomBoard: String? = null,
        @SerializedName("roomDescription") val roomDescription: String? = null,
        @SerializedName("roomTitle") private val roomTitle: String? = null,
        @SerializedName("lastBooking") private val lastBooking: String? = null,
        @SerializedName("hasDiscount") val hasDiscount: Boolean? = null,
        @SerializedName("discount") val discount: Double? = null
) : Parcelable {
    /**
     * The arguments are evaluated left to right, which keeps each read in line with its write. A
     * skipped flag read would shift every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt()
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                // ReviewScoreData reads its own fields from the current position, right after the
                // flag.
                ReviewScoreData.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                // Any non-zero int reads back as true, and writeToParcel only ever writes 1 or 0
                // here.
                parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                // A coordinate such as 41.0 travels as flag 1 then the double, so 0.0 and null
                // stay distinct.
                parcel.readDouble()
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readDouble()
            },
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt() != 0
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readDouble()
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag
        parcel.writeString(city)
        // An id of 1234 is written as 1 then 1234, and a null id is a single 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (starRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starRating)
        }
        if (reviewScoreData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewScoreData.writeToParcel(parcel, flags)
        }
        if (bestSell == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true becomes 1 and false becomes 0, which matches the != 0 test on read.
            parcel.writeInt(if (bestSell) 1 else 0)
        }
        parcel.writeString(location)
        parcel.writeString(typeText)
        parcel.writeString(mainImage)
        if (mapLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mapLat)
        }
        if (mapLng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mapLng)
        }
        parcel.writeString(chainName)
        // roomPrice is written without a flag to match the bare readLong in the Parcel
        // constructor.
        parcel.writeLong(roomPrice)
        if (roomOldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(roomOldPrice)
        }
        parcel.writeString(roomBoard)
        parcel.writeString(roomDescription)
        parcel.writeString(roomTitle)
        parcel.writeString(lastBooking)
        if (hasDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasDiscount) 1 else 0)
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Hotel> {
        override fun createFromParcel(parcel: Parcel): Hotel {
            return Hotel(parcel)
        }

        override fun newArray(size: Int): Array<Hotel?> {
            return arrayOfNulls(size)
        }
    }
}
