/*
 * Holds one date option from a Gson-parsed response and copies it through an Android Parcel. The
 * Parcel constructor must read fields in the same order that writeToParcel writes them: two
 * strings, a flag and value for the nullable Boolean, then a string.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableDate(
    @SerializedName("departDate")
    val departDate: String? = null,
    @SerializedName("airlineCode")
    val airlineCode: String? = null,
    @SerializedName("isSelected")
    private val isSelected: Boolean? = null,
    @SerializedName("packID")
    val packID: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departDate)
        parcel.writeString(airlineCode)
        // The nullable Boolean takes two ints so that null, false and true stay distinct: false
        // writes 1 then 0, true writes 1 then 1, and null writes only 0.
        parcel.writeInt(isSelected.let { if (it != null) 1 else 0 })
        isSelected?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(packID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableDate> {
        override fun createFromParcel(parcel: Parcel): AvailableDate {
            return AvailableDate(parcel)
        }

        override fun newArray(size: Int): Array<AvailableDate?> {
            return arrayOfNulls(size)
        }
    }

}
