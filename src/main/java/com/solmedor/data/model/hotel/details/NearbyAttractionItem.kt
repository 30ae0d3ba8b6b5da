/*
 * Names a nearby attraction with two nullable Int fields, km and min, that default to 0, and makes
 * it Parcelable. Each Int is written as a presence flag followed by the value, and
 * createFromParcel reads flag, then value, in the same order.
 */
package com.solmedor.data.model.hotel.details

import android.os.Parcel
import android.os.Parcelable

data class NearbyAttractionItem(
    var title: String? = null,
    var km: Int? = 0,
    var min: Int? = 0,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Writing 0 alone for null, and 1 plus the value otherwise, lets null survive the round
        // trip; for example, km = 3 with min = null writes 1, 3, 0.
        if (km == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(km!!)
        }
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min!!)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyAttractionItem> = NearbyAttractionItemCreator()
    }

    private class NearbyAttractionItemCreator : Parcelable.Creator<NearbyAttractionItem> {

        override fun newArray(size: Int): Array<NearbyAttractionItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): NearbyAttractionItem {
            return NearbyAttractionItem(
                title = parcel.readString(),
                km = if (parcel.readInt() == 0) null
                else parcel.readInt(),
                min = if (parcel.readInt() == 0) null
                else parcel.readInt(),)
        }
    }
}
