/*
 * Holds an infant fare amount and its currency code, which Gson fills from the JSON keys in the
 * SerializedName annotations. It is also a Parcelable, so it can be passed between Android
 * components through a Parcel.
 */
package com.solmedor.data.model.train.result.trainPrice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InfantPrice(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("currencyCode")
    val currencyCode: String
) : Parcelable {
    /**
     * Reads the int and then the string, the same order writeToParcel writes them. A null string
     * in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfantPrice> {
            override fun createFromParcel(parcel: Parcel): InfantPrice {
                return InfantPrice(parcel)
            }

            override fun newArray(size: Int): Array<InfantPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
