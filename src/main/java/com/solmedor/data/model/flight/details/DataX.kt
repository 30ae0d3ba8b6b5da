/*
 * Holds a title, text and category parsed by Gson, and copies the three strings through a Parcel
 * in the same order in both directions. Null strings come back as null because writeString and
 * readString carry null themselves.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * title and category are private, so outside code reads only text.
 */
data class DataX(
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("category")
    private val category: String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataX> {
        override fun createFromParcel(parcel: Parcel): DataX {
            return DataX(parcel)
        }

        override fun newArray(size: Int): Array<DataX?> {
            return arrayOfNulls(size)
        }
    }
}
