/*
 * Holds a title, board, description, two optional prices and an offerId, filled by Gson from the
 * JSON keys in the annotations, and passes them between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.solmedor.data.model.hotel.details.room

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("board")
    val board: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("oldPrice")
    val oldPrice: Long? = null,
    @SerializedName("price")
    val price: Long? = null,
    @SerializedName("offerId")
    val offerId: String? = null
):Parcelable{
    /**
     * Reads in exactly the order writeToParcel writes. Each price is preceded by an int flag,
     * where 0 means null, so no Long is read for a missing price.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(board)
        parcel.writeString(description)
        // Example: oldPrice null and price 1200 write 0 for oldPrice, then 1 and 1200 for price.
        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(oldPrice)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price)
        }
        parcel.writeString(offerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
