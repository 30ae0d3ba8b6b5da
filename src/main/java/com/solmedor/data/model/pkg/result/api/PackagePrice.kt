/*
 * Holds one priced room of a package hotel and round-trips all ten nullable fields through a
 * Parcel, writing and reading them in one fixed order.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One priced room of a package hotel: the room number of the search (1 for the first room asked
 * for), the room type and board, and the prices for that room's occupancy.
 */
data class PackagePrice(
    @SerializedName("packagePriceID")
    val packagePriceID: Int? = null,
    @SerializedName("hotelID")
    val hotelID: Int? = null,
    @SerializedName("roomNumber")
    val roomNumber: Int? = null,
    @SerializedName("roomInfo")
    val roomInfo: String? = null,
    @SerializedName("roomMealInfo")
    val roomMealInfo: String? = null,
    @SerializedName("price")
    val price: Long? = null,
    @SerializedName("oldPrice")
    val oldPrice: Long? = null,
    @SerializedName("adultNumber")
    val adultNumber: Int? = null,
    @SerializedName("childNumber")
    val childNumber: Int? = null,
    @SerializedName("infantNumber")
    val infantNumber: Int? = null
) : Parcelable {

    /**
     * writeValue stores a type tag with each number, so a null id, price or count comes back as
     * null instead of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(packagePriceID)
        parcel.writeValue(hotelID)
        parcel.writeValue(roomNumber)
        parcel.writeString(roomInfo)
        parcel.writeString(roomMealInfo)
        // price and oldPrice are written as Long and readValue returns them as Long, so the casts
        // in createFromParcel hold only while both fields stay Long.
        parcel.writeValue(price)
        parcel.writeValue(oldPrice)
        parcel.writeValue(adultNumber)
        parcel.writeValue(childNumber)
        parcel.writeValue(infantNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackagePrice> {
        /**
         * Evaluated once with the companion, then passed to each readValue call below.
         */
        private val loader = PackagePrice::class.java.classLoader

        /**
         * The reads must follow the write order exactly: the two ids and the room number, the two
         * strings, the two prices, then the adult, child and infant counts.
         */
        override fun createFromParcel(parcel: Parcel) = PackagePrice(
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(loader) as Long?,
            parcel.readValue(loader) as Long?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?
        )

        override fun newArray(size: Int): Array<PackagePrice?> = arrayOfNulls(size)
    }
}
