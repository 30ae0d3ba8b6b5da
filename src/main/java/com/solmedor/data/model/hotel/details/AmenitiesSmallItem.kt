/*
 * Holds two titles and two links for one amenity entry and moves them through an Android Parcel as
 * four strings in a fixed order. AmenitiesBigItem embeds these writes inline in its own parcel, so
 * the order written here and read in createFromParcel must stay identical, or every later field of
 * the enclosing group shifts.
 */
package com.solmedor.data.model.hotel.details

import android.os.Parcel
import android.os.Parcelable

data class AmenitiesSmallItem(
    var titleStart: String? = null,
    var titleEnd: String? = null,
    var urlStart: String? = null,
    var urlEnd: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleStart)
        parcel.writeString(titleEnd)
        parcel.writeString(urlStart)
        parcel.writeString(urlEnd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmenitiesSmallItem> = AmenitiesSmallItemCreator()
    }

    private class AmenitiesSmallItemCreator : Parcelable.Creator<AmenitiesSmallItem> {

        override fun newArray(size: Int): Array<AmenitiesSmallItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AmenitiesSmallItem {
            val titleStart = parcel.readString()
            val titleEnd = parcel.readString()
            val urlStart = parcel.readString()
            val urlEnd = parcel.readString()

            return AmenitiesSmallItem(titleStart, titleEnd, urlStart, urlEnd)
        }
    }
}
