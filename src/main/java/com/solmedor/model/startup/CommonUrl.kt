/*
 * Stores a titled URL from the startup JSON and parcels its two nullable strings.
 */
package com.solmedor.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonUrl(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, title then url, is the read order that createFromParcel assumes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    /**
     * Lets Gson build an instance with both fields null before filling them from JSON.
     */
    constructor() : this(null, null)

    companion object CREATOR : Parcelable.Creator<CommonUrl> {
        override fun createFromParcel(parcel: Parcel): CommonUrl {
            return CommonUrl(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CommonUrl?> {
            return arrayOfNulls(size)
        }
    }
}
