/*
 * Holds an offerId, a title and a list of Value entries, mapped by Gson and moved between
 * components as a Parcelable. Its write order and read order must match field for field.
 */
package com.solmedor.data.model.hotel.details.roompolicy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("offerId")
    private val offerId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("values")
    val values: List<Value?>? = null
) : Parcelable {
    /**
     * The two strings come first. The values list follows as a presence flag and a size, then a
     * per-entry flag before each Value's own parcelled fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(title)
        if (values == null) {
            parcel.writeInt(0)
            // values is the last field, so a null list ends the write after its 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(values.size)
        for (value in values) {
            if (value == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
