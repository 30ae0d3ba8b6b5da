/*
 * Trip shape: one way, round trip or multi-city. It is parceled as its constant name and restored
 * with valueOf, so the string read back must match a constant exactly or the read throws.
 */
package com.solmedor.data.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class Way : Parcelable {
    ONE_WAY ,
    ROUND_TRIP ,
    MULTI_CITY ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Way> {
        override fun createFromParcel(parcel: Parcel): Way {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Way?> {
            return arrayOfNulls(size)
        }
    }
}
