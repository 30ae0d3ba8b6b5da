/*
 * Holds the list of payment details of a pre-factor, mapped from JSON by Gson, and carries it
 * through a Parcel without per-entry class names.
 */
package com.solmedor.data.model.purchase.result.TransactionPayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreFactor(
    @SerializedName("paymentDetail")
    val paymentDetail: List<PaymentDetail>
) : Parcelable {
    // The list is stored as its size followed by each entry
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { PaymentDetail.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With two details the stream holds 2, then both details back to back, each read in index
        // order by the constructor. An empty list writes just 0 and reads back empty.
        parcel.writeInt(paymentDetail.size)
        for (detail in paymentDetail) {
            detail.writeToParcel(parcel, flags)
        }
    }

    override fun toString(): String {
        return "PreFactor(paymentDetail=$paymentDetail)"
    }

    companion object CREATOR : Parcelable.Creator<PreFactor> {
        override fun createFromParcel(parcel: Parcel): PreFactor {
            return PreFactor(parcel)
        }

        override fun newArray(size: Int): Array<PreFactor?> {
            return arrayOfNulls(size)
        }
    }
}
