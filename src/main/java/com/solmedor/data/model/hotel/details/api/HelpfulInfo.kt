/*
 * Holds a title and a descriptionInfo string, which Gson maps from the annotated JSON keys, and
 * writes both into an Android Parcel to pass them between components.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpfulInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("descriptionInfo") val descriptionInfo: String? = null
) : Parcelable {
    /**
     * Reads title and then descriptionInfo, in the order writeToParcel writes them. Changing the
     * order on only one side would swap the two fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(descriptionInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpfulInfo> {
        override fun createFromParcel(parcel: Parcel): HelpfulInfo {
            return HelpfulInfo(parcel)
        }

        override fun newArray(size: Int): Array<HelpfulInfo?> {
            return arrayOfNulls(size)
        }
    }
}
