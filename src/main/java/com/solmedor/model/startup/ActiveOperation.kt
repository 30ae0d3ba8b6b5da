/*
 * Holds one active-operation entry from the startup JSON, a title and a loading GIF URL, and lets
 * it pass between Android components as a Parcelable.
 */
package com.solmedor.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActiveOperation(
    @SerializedName("title")
    val title: String?,
    @SerializedName("lodingGifUrl")
    private val lodingGifUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes title, then lodingGifUrl; createFromParcel reads them back in that order, and
     * writeString keeps nulls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(lodingGifUrl)
    }

    /**
     * Gives Gson a no-argument constructor, so keys missing from the JSON stay null.
     */
    constructor() : this(null, null)

    companion object CREATOR : Parcelable.Creator<ActiveOperation> {
        override fun createFromParcel(parcel: Parcel): ActiveOperation {
            return ActiveOperation(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ActiveOperation?> {
            return arrayOfNulls(size)
        }
    }

}
