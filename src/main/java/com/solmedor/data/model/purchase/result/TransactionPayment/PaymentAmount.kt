/*
 * Stores a payment's amount and currency code, mapped from JSON by Gson and written to a Parcel as
 * an int followed by a string.
 */
package com.solmedor.data.model.purchase.result.TransactionPayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentAmount(
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("currencyCode")
    private val currencyCode: String
) : Parcelable {
    /**
     * Mirrors writeToParcel, int then string; PaymentDetail calls this in the middle of its own
     * stream, so these two reads must stay in step with what is written first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PaymentAmount(amount=$amount, currencyCode=$currencyCode)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currencyCode)
    }

    companion object CREATOR : Parcelable.Creator<PaymentAmount> {
        override fun createFromParcel(parcel: Parcel): PaymentAmount {
            return PaymentAmount(parcel)
        }

        override fun newArray(size: Int): Array<PaymentAmount?> {
            return arrayOfNulls(size)
        }
    }
}
