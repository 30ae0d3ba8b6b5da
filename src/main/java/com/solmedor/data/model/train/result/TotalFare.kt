/*
 * Holds a total fare as an integer amount and a currency code. Amount is a var, while the currency
 * code is private and fixed. In the Parcel the int comes before the string, the reverse of
 * PriceField's order, so each class has to keep its own order.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalFare(
    @SerializedName("amount")
    var amount: Int,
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

    companion object CREATOR : Parcelable.Creator<TotalFare> {
        override fun createFromParcel(parcel: Parcel): TotalFare {
            return TotalFare(parcel)
        }

        override fun newArray(size: Int): Array<TotalFare?> {
            return arrayOfNulls(size)
        }
    }
}
