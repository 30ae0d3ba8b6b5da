/*
 * One entry of a filter list: a nullable name and whether it is checked. It is parcelled as a
 * string followed by an int.
 */
package com.solmedor.data.model.hotel.filter

import android.os.Parcel
import android.os.Parcelable

data class HotelFilterListsItem(
    var name: String? = null,
    var isChecked : Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The Boolean goes as 1 or 0. Reading treats any nonzero int as true, so 1 comes back as
        // checked.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelFilterListsItem> {
            override fun createFromParcel(parcel: Parcel): HotelFilterListsItem {
                return HotelFilterListsItem(
                    parcel.readString(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<HotelFilterListsItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
