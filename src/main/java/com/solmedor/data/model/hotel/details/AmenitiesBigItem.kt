/*
 * Carries an amenity group (a title, a link and an optional nested list of AmenitiesSmallItem)
 * across Android Parcel boundaries. writeToParcel writes the two strings, then a presence flag
 * and, when the list exists, its size followed by each child's fields inline. createFromParcel
 * reads that same sequence back and rebuilds the children through AmenitiesSmallItem.CREATOR, so
 * the two methods must change together.
 */
package com.solmedor.data.model.hotel.details

import android.os.Parcel
import android.os.Parcelable

data class AmenitiesBigItem(
    var titleStart: String? = null,
    var urlStart: String? = null,
    var smallItems: ArrayList<AmenitiesSmallItem>? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleStart)
        parcel.writeString(urlStart)
        // The 0/1 flag ahead of the list lets a null list come back as null rather than as an
        // empty list; for example, a list of two children writes 1, then 2, then eight strings.
        if (smallItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(smallItems!!.size)
            for (item in smallItems!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmenitiesBigItem> = AmenitiesBigItemCreator()
    }

    private class AmenitiesBigItemCreator : Parcelable.Creator<AmenitiesBigItem> {

        override fun newArray(size: Int): Array<AmenitiesBigItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AmenitiesBigItem {
            var smallItems: ArrayList<AmenitiesSmallItem>? = null
            val titleStart = parcel.readString()
            val urlStart = parcel.readString()
            val hasSmallItems = parcel.readInt()
            if (hasSmallItems != 0) {
                val count = parcel.readInt()
                smallItems = ArrayList(count)
                for (i in 0 until count) {
                    smallItems.add(AmenitiesSmallItem.CREATOR.createFromParcel(parcel))
                }
            }
            return AmenitiesBigItem(titleStart, urlStart, smallItems)
        }
    }
}
