/*
 * Holds the whole purchase response, mapped from JSON by Gson, and sits at the top of the parcel
 * tree. writeToParcel first writes the nested BookResult inline, which in turn writes its own
 * nested records, and then writes the remaining fields. CREATOR reads the same sequence back,
 * starting with BookResult.CREATOR, so the parcel position lines up for the fields after it.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseResult(
    @SerializedName("bookResult")
    val bookResult: BookResult,
    @SerializedName("bookResultView")
    val bookResultView: String,
    @SerializedName("bookingCode")
    val bookingCode: String,
    @SerializedName("customerValidationErrors")
    val customerValidationErrors: Any,
    @SerializedName("passengersValidationErrors")
    val passengersValidationErrors: Any,
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("resultContent")
    val resultContent: Any,
    @SerializedName("resultMessage")
    val resultMessage: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResult> = object : Parcelable.Creator<PurchaseResult> {
            override fun newArray(size: Int): Array<PurchaseResult?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PurchaseResult {
                // BookResult must be read first because it was written first; it consumes its own
                // variable-length lists before this method reads bookResultView.
                val bookResult = BookResult.CREATOR.createFromParcel(parcel)
                val bookResultView = parcel.readString()!!
                val bookingCode = parcel.readString()!!
                // The three Any fields go through readValue with this class's loader; a null
                // written for any of them reads back as null, and the !! then throws.
                val customerValidationErrors = parcel.readValue(PurchaseResult::class.java.classLoader)!!
                val passengersValidationErrors = parcel.readValue(PurchaseResult::class.java.classLoader)!!
                val resultCode = parcel.readInt()
                val resultContent = parcel.readValue(PurchaseResult::class.java.classLoader)!!
                val resultMessage = parcel.readString()!!
                return PurchaseResult(bookResult, bookResultView, bookingCode, customerValidationErrors, passengersValidationErrors, resultCode, resultContent, resultMessage)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bookResult.writeToParcel(parcel, flags)
        parcel.writeString(bookResultView)
        parcel.writeString(bookingCode)
        parcel.writeValue(customerValidationErrors)
        parcel.writeValue(passengersValidationErrors)
        parcel.writeInt(resultCode)
        parcel.writeValue(resultContent)
        parcel.writeString(resultMessage)
    }
}
