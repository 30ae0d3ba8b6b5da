/*
 * Holds one error entry of the booking result, mapped from JSON by Gson and parcelled inline
 * through BookResult's errors list. The write order in writeToParcel and the read order in CREATOR
 * must stay identical.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Inside this package the name Error refers to this class and not to kotlin.Error, because
 * same-package declarations take precedence over default imports.
 */
data class Error(
    @SerializedName("code")
    val code: Int,
    @SerializedName("detailedMessage")
    val detailedMessage: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("severity")
    val severity: Int,
    @SerializedName("timeStamp")
    val timeStamp: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }

            // Reads an int, three strings, an int and a string; a null string slot makes !! throw.
            override fun createFromParcel(parcel: Parcel): Error {
                val code = parcel.readInt()
                val detailedMessage = parcel.readString()!!
                val language = parcel.readString()!!
                val message = parcel.readString()!!
                val severity = parcel.readInt()
                val timeStamp = parcel.readString()!!
                return Error(code, detailedMessage, language, message, severity, timeStamp)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(detailedMessage)
        parcel.writeString(language)
        parcel.writeString(message)
        parcel.writeInt(severity)
        parcel.writeString(timeStamp)
    }
}
