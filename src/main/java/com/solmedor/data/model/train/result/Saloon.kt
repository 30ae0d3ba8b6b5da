/*
 * Pairs a saloon code with its name, both required strings, under the annotated JSON keys. The
 * Parcel holds the code, then the name, and the Parcel constructor reads them back in that order.
 * The !! there holds because neither value can be written as null.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Saloon(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Saloon> {
        override fun createFromParcel(parcel: Parcel): Saloon {
            return Saloon(parcel)
        }

        override fun newArray(size: Int): Array<Saloon?> {
            return arrayOfNulls(size)
        }
    }
}
