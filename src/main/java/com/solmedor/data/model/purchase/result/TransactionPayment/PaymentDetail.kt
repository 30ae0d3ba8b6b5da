/*
 * Describes one payment within a pre-factor: an amount plus six string fields, mapped from JSON by
 * Gson. Serialization writes PaymentAmount inline and then appends the six strings. The
 * constructor walks the same sequence, so the two methods must be changed together.
 */
package com.solmedor.data.model.purchase.result.TransactionPayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentDetail(
    @SerializedName("paymentAmount")
    private val paymentAmount: PaymentAmount,
    @SerializedName("paymentDateTime")
    private val paymentDateTime: String,
    @SerializedName("paymentOrderID")
    private val paymentOrderID: String,
    @SerializedName("paymentRqBase")
    val paymentRqBase: String,
    @SerializedName("paymentSaleReferenceId")
    private val paymentSaleReferenceId: String,
    @SerializedName("paymentStatus")
    val paymentStatus: String,
    @SerializedName("paymentTmpRqBase")
    private val paymentTmpRqBase: String
    ) : Parcelable {
        /**
         * The amount comes first because writeToParcel emits it first with no header: the stream
         * is an int, the currency string, then the six strings in declaration order. A null at any
         * of those six slots makes its !! throw.
         */
        constructor(parcel: Parcel) : this(
            PaymentAmount.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun toString(): String {
            return "PaymentDetail(paymentAmount=$paymentAmount, paymentDateTime='$paymentDateTime', paymentOrderID='$paymentOrderID', paymentRqBase='$paymentRqBase', paymentSaleReferenceId='$paymentSaleReferenceId', paymentStatus='$paymentStatus', paymentTmpRqBase='$paymentTmpRqBase')"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Calling writeToParcel instead of writeParcelable stores no class name, which is why
            // the reader uses PaymentAmount.CREATOR directly.
            paymentAmount.writeToParcel(parcel, flags)
            parcel.writeString(paymentDateTime)
            parcel.writeString(paymentOrderID)
            parcel.writeString(paymentRqBase)
            parcel.writeString(paymentSaleReferenceId)
            parcel.writeString(paymentStatus)
            parcel.writeString(paymentTmpRqBase)
        }

        companion object CREATOR : Parcelable.Creator<PaymentDetail> {
            override fun createFromParcel(parcel: Parcel): PaymentDetail {
                return PaymentDetail(parcel)
            }

            override fun newArray(size: Int): Array<PaymentDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
