/*
 * Holds a destination name and price as two nullable strings and makes them Parcelable, with both
 * written and read as strings in the same order, name first.
 */
package com.solmedor.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class FakeTopDestinationsItem(
    var name: String? = null,
    var price: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FakeTopDestinationsItem

        if (name != other.name) return false
        if (price != other.price) return false

        return true
    }

    /**
     * The hash is 31 times name's hash plus price's hash, with null counted as 0, matching the two
     * fields equals compares; name null and price "x" gives 0 * 31 + 120 = 120.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
    }

    companion object CREATOR : Parcelable.Creator<FakeTopDestinationsItem> {
        override fun createFromParcel(parcel: Parcel): FakeTopDestinationsItem {
            return FakeTopDestinationsItem(parcel)
        }

        override fun newArray(size: Int): Array<FakeTopDestinationsItem?> {
            return arrayOfNulls(size)
        }
    }
}
