/*
 * Holds a count and a title that Gson maps from JSON, and passes them through an Android Parcel.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Chain(
        @SerializedName("count") private val count: Int? = null,
        @SerializedName("title") val title: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt()
            },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a nullable value is preceded by a presence flag
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Chain> {
        override fun createFromParcel(parcel: Parcel): Chain {
            return Chain(parcel)
        }

        override fun newArray(size: Int): Array<Chain?> {
            return arrayOfNulls(size)
        }
    }
}
