/*
 * Holds a title and an icon string, which Gson maps from the annotated JSON keys, and carries them
 * through an Android Parcel as two strings.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacilityX(
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: String? = null
) : Parcelable {
    /**
     * Reads title and then icon, in the order writeToParcel writes them. Either one can come back
     * null, because writeString accepts null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacilityX> {
        override fun createFromParcel(parcel: Parcel): FacilityX {
            return FacilityX(parcel)
        }

        override fun newArray(size: Int): Array<FacilityX?> {
            return arrayOfNulls(size)
        }
    }
}
