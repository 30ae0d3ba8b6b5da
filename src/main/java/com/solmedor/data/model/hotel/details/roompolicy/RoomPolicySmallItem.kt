/*
 * Wraps one nullable line of room policy text as a Parcelable that writes and reads that single
 * string.
 */
package com.solmedor.data.model.hotel.details.roompolicy

import android.os.Parcel
import android.os.Parcelable

data class RoomPolicySmallItem(
    var text: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomPolicySmallItem> {
            override fun createFromParcel(parcel: Parcel): RoomPolicySmallItem {
                // The one string read here is the one writeToParcel wrote, so a null text comes
                // back as null.
                return RoomPolicySmallItem(parcel.readString())
            }

            override fun newArray(size: Int): Array<RoomPolicySmallItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
