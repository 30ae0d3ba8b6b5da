/*
 * Holds the same amount and currency pair as TotalFare, but both properties are private and
 * read-only. Other classes see the values only through Gson, toString, equals and hashCode, or a
 * Parcel round trip. The Parcel holds the amount int first, then the currency string.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalFareCost(
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("currencyCode")
    private val currencyCode: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalFareCost> {
        override fun createFromParcel(parcel: Parcel): TotalFareCost {
            return TotalFareCost(parcel)
        }

        override fun newArray(size: Int): Array<TotalFareCost?> {
            return arrayOfNulls(size)
        }
    }
}
