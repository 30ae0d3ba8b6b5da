/*
 * Top level of a transaction payment result: a booking code and the factor details, parsed from
 * JSON by Gson. Parceling flattens the whole tree into one stream. It holds bookingCode, then the
 * detail count, then each PaymentDetail with its inline amount.
 */
package com.solmedor.data.model.purchase.result.TransactionPayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionPaymentResult(
    @SerializedName("bookingCode")
    private val bookingCode: String,
    @SerializedName("factorDetails")
    val factorDetails: FactorDetails
) : Parcelable {
    /**
     * The string must be read before the nested details because writeToParcel writes it first; a
     * null booking code makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        FactorDetails.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String {
        return "TransactionPaymentResult(bookingCode='$bookingCode', factorDetails=$factorDetails)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingCode)
        factorDetails.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransactionPaymentResult> {
        override fun createFromParcel(parcel: Parcel): TransactionPaymentResult {
            return TransactionPaymentResult(parcel)
        }

        override fun newArray(size: Int): Array<TransactionPaymentResult?> {
            return arrayOfNulls(size)
        }
    }
}
