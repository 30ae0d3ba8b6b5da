/*
 * Holds a top destination's id, image, name, price and rate and makes it Parcelable. id and rate
 * are non-null Ints written directly with no presence flag, and the three strings go through
 * writeString. Both sides therefore use the order id, image, name, price, rate, and changing one
 * side without the other shifts every later field.
 */
package com.solmedor.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class TopDestinationsItem(
    var id: Int = 0,
    private var image: String? = null,
    var name: String? = null,
    var price: String? = null,
    private var rate: Int = 0
) :  Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Equality also covers the private image and rate fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TopDestinationsItem

        if (id != other.id) return false
        if (image != other.image) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (rate != other.rate) return false

        return true
    }

    /**
     * Starts from id and folds in each field by multiplying by 31, with nulls counting as 0. For
     * example, id 3, all strings null and rate 2 give 93, 2883, 89373 and then 2770565.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + rate
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeInt(rate)
    }

    companion object CREATOR : Parcelable.Creator<TopDestinationsItem> {
        override fun createFromParcel(parcel: Parcel): TopDestinationsItem {
            return TopDestinationsItem(parcel)
        }

        override fun newArray(size: Int): Array<TopDestinationsItem?> {
            return arrayOfNulls(size)
        }
    }
}
