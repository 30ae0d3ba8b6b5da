/*
 * Carries the redirect step of a booking result, a flag and a target url, read from JSON by Gson
 * and passed through Parcels.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TBookingResultNextStepRedirect(
    @SerializedName("shouldRedirect") private val shouldRedirect: Boolean,
    @SerializedName("url") val url: String
) : Parcelable {
    /**
     * The boolean travels as an int: writeToParcel stores 1 or 0, and any nonzero int reads back
     * as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldRedirect) 1 else 0)
        // url is written after the flag, matching the read order in the constructor.
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TBookingResultNextStepRedirect(shouldRedirect=$shouldRedirect, url=$url)"
    }

    companion object CREATOR : Parcelable.Creator<TBookingResultNextStepRedirect> {
        override fun createFromParcel(parcel: Parcel): TBookingResultNextStepRedirect {
            return TBookingResultNextStepRedirect(parcel)
        }

        override fun newArray(size: Int): Array<TBookingResultNextStepRedirect?> {
            return arrayOfNulls(size)
        }
    }
}
