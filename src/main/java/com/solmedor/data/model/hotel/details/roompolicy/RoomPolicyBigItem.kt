/*
 * Groups a title with a list of RoomPolicySmallItem entries. The list is parcelled with a presence
 * flag and a size, and each item's own writer and CREATOR handle its fields.
 */
package com.solmedor.data.model.hotel.details.roompolicy

import android.os.Parcel
import android.os.Parcelable

data class RoomPolicyBigItem(
    var title: String? = null,
    var smallItems: ArrayList<RoomPolicySmallItem>? = null
) : Parcelable {
    /**
     * Unlike the response lists, items carry no per-entry null flag. The list holds only non-null
     * items, and the reader calls CREATOR once for each counted item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<RoomPolicySmallItem>(size).apply {
                repeat(size) { add(RoomPolicySmallItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Copying the var into a local lets the null check smart-cast it.
        val items = smallItems
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomPolicyBigItem> {
        override fun createFromParcel(parcel: Parcel): RoomPolicyBigItem {
            return RoomPolicyBigItem(parcel)
        }

        override fun newArray(size: Int): Array<RoomPolicyBigItem?> {
            return arrayOfNulls(size)
        }
    }
}
