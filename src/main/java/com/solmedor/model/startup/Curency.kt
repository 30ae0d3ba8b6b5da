/*
 * Parcelable currency record parsed from JSON by Gson under the keys code, symbolEn and symbolFa;
 * the parcel constructor and writeToParcel move the three strings between processes in one fixed
 * order.
 */
package com.solmedor.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Curency(
    @SerializedName(value = "code")
    val code: String? = null,
    @SerializedName(value = "symbolEn")
    private val symbolEn: String? = null,
    @SerializedName(value = "symbolFa")
    private val symbolFa: String? = null
) : Parcelable {
    /**
     * Reads code, symbolEn and symbolFa in the same order writeToParcel writes them, so reordering
     * either side would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(symbolEn)
        parcel.writeString(symbolFa)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Curency> {
        override fun createFromParcel(parcel: Parcel): Curency {
            return Curency(parcel)
        }

        override fun newArray(size: Int): Array<Curency?> {
            return arrayOfNulls(size)
        }
    }
}
