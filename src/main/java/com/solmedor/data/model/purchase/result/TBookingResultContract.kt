/*
 * Holds the contract id, number and print URL of a booking and parcels them as three strings in a
 * fixed order. BookResult writes and reads it inline, so that order must match on both sides.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TBookingResultContract(
    @SerializedName("contractId")
    val contractId: String,
    @SerializedName("contractNo")
    val contractNo: String,
    @SerializedName("contractPrintURL")
    val contractPrintURL: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TBookingResultContract> = object : Parcelable.Creator<TBookingResultContract> {
            override fun newArray(size: Int): Array<TBookingResultContract?> {
                return arrayOfNulls(size)
            }

            // Reads the three strings in the order writeToParcel wrote them; a null at any slot
            // makes !! throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): TBookingResultContract {
                val contractId = parcel.readString()!!
                val contractNo = parcel.readString()!!
                val contractPrintUrl = parcel.readString()!!
                return TBookingResultContract(contractId, contractNo, contractPrintUrl)
            }
        }
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractId)
        parcel.writeString(contractNo)
        parcel.writeString(contractPrintURL)
    }
}
