/*
 * Holds one contract message from the booking result, mapped from JSON by Gson and parcelled field
 * by field. BookResult writes and reads it inline inside its own parcel, so the write order here
 * must match the read order in CREATOR.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContractMessage(
    @SerializedName("detailedMessage")
    val detailedMessage: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("requestActionsStatus")
    val requestActionsStatus: Int,
    @SerializedName("requestLogStatus")
    val requestLogStatus: Int,
    @SerializedName("severity")
    val severity: Int,
    @SerializedName("timeStamp")
    val timeStamp: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractMessage> = object : Parcelable.Creator<ContractMessage> {
            override fun newArray(size: Int): Array<ContractMessage?> {
                return arrayOfNulls(size)
            }

            // Reads three strings, three ints and a string, mirroring writeToParcel; !! throws if
            // any string slot holds null.
            override fun createFromParcel(parcel: Parcel): ContractMessage {
                val detailedMessage = parcel.readString()!!
                val language = parcel.readString()!!
                val message = parcel.readString()!!
                val requestActionsStatus = parcel.readInt()
                val requestLogStatus = parcel.readInt()
                val severity = parcel.readInt()
                val timeStamp = parcel.readString()!!
                return ContractMessage(detailedMessage, language, message, requestActionsStatus, requestLogStatus, severity, timeStamp)
            }
        }
    }

    /**
     * No file descriptors are written, so the bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is written raw with no tag or length, so adding or moving a field must be done
     * both here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailedMessage)
        parcel.writeString(language)
        parcel.writeString(message)
        parcel.writeInt(requestActionsStatus)
        parcel.writeInt(requestLogStatus)
        parcel.writeInt(severity)
        parcel.writeString(timeStamp)
    }
}
