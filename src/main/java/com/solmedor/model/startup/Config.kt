/*
 * Carries the optional retry count from the startup JSON and parcels it so that null stays
 * distinct from zero.
 */
package com.solmedor.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("retryCount")
    private val retryCount: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A presence int comes first, and the value follows only when present: null writes [0], while
     * 3 writes [1, 3].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (retryCount != null) 1 else 0))
        if (retryCount != null)
            parcel.writeInt(retryCount)
    }

    constructor() : this(null)

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            // The presence int is read first; only when it is nonzero is the next int taken as the
            // count.
            return Config(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }

}
