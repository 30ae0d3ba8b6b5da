/*
 * Holds the customer part of a booking result. Gson fills it from JSON through the key names in
 * the annotations, and it is passed between Android components as a Parcelable. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them: four strings, then
 * three untyped values written with writeValue. writeValue stores a type tag, so any value type
 * Parcel supports can round-trip. CREATOR is the entry the framework calls to rebuild instances.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TBookingResultCustomer(
    @SerializedName("email") private val email: String,
    @SerializedName("mobile") private val mobile: String,
    @SerializedName("msgEn") private val msgEn: String,
    @SerializedName("msgFa") private val msgFa: String,
    @SerializedName("password") private val password: Any,
    @SerializedName("profileURL") private val profileURL: Any,
    @SerializedName("userName") private val userName: Any
) : Parcelable {
    /**
     * Reading must mirror writeToParcel field for field; each !! means a null string or a null
     * value at that position throws instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(TBookingResultCustomer::class.java.classLoader)!!,
        parcel.readValue(TBookingResultCustomer::class.java.classLoader)!!,
        parcel.readValue(TBookingResultCustomer::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(msgEn)
        parcel.writeString(msgFa)
        parcel.writeValue(password)
        parcel.writeValue(profileURL)
        parcel.writeValue(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TBookingResultCustomer(email=$email, mobile=$mobile, msgEn=$msgEn, msgFa=$msgFa, password=$password, profileURL=$profileURL, userName=$userName)"
    }

    companion object CREATOR : Parcelable.Creator<TBookingResultCustomer> {
        override fun createFromParcel(parcel: Parcel): TBookingResultCustomer {
            return TBookingResultCustomer(parcel)
        }

        override fun newArray(size: Int): Array<TBookingResultCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
