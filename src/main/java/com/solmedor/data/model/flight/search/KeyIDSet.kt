/*
 * Holds a key/value pair with fare totals, read by Gson and passed as a Parcelable, with
 * writeToParcel and createFromParcel keeping the same field order. key and totalFare are nullable
 * and get a 0/1 flag before their value, while adlTotalFare, chdTotalFare and infTotalFare default
 * to 0 and are written as bare longs.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyIDSet(
    @SerializedName("key")
    var key: Int? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("totalFare")
    var totalFare: Long? = null,
    @SerializedName("adlTotalFare")
    var adlTotalFare: Long = 0,
    @SerializedName("chdTotalFare")
    var chdTotalFare: Long = 0,
    @SerializedName("infTotalFare")
    var infTotalFare: Long = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<KeyIDSet> {
        override fun createFromParcel(parcel: Parcel): KeyIDSet {
            return KeyIDSet(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<KeyIDSet?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (key == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(key!!)
        }
        parcel.writeString(value)
        if (totalFare == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(totalFare!!)
        }
        // These three are non-null, so no flag is written and createFromParcel reads three plain
        // longs right after totalFare; totalFare null with 100, 50, 0 writes 0, 100, 50, 0.
        parcel.writeLong(adlTotalFare)
        parcel.writeLong(chdTotalFare)
        parcel.writeLong(infTotalFare)
    }
}
