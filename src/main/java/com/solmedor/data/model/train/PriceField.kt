/*
 * Holds a price as a currency code and an integer amount under the annotated JSON keys, and passes
 * it between Android components as a Parcel whose constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.solmedor.data.model.train

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceField(
    @SerializedName("currencyCode")
    private val currencyCode: String,
    @SerializedName("amount")
    val amount: Int
) : Parcelable {
    /**
     * The !! holds for parcels this class wrote, because currencyCode is non-null and so is never
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceField> {
        override fun createFromParcel(parcel: Parcel): PriceField {
            return PriceField(parcel)
        }

        override fun newArray(size: Int): Array<PriceField?> {
            return arrayOfNulls(size)
        }
    }
}
