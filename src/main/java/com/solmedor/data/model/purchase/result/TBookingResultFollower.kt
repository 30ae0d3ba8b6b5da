/*
 * Holds one follower entry of a booking result as four untyped fields, mapped from JSON by Gson
 * and made Parcelable. Every field goes through writeValue and readValue, which put a type tag
 * before each value. This lets the parcel carry whatever type Gson produced, such as a string or a
 * number, as long as Parcel supports that type.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TBookingResultFollower(
    @SerializedName("followerEmail") private val followerEmail: Any,
    @SerializedName("followerNameEn") private val followerNameEn: Any,
    @SerializedName("followerNameFa") private val followerNameFa: Any,
    @SerializedName("followerTel") private val followerTel: Any,
) : Parcelable {
    /**
     * The four reads follow the write order; a field written as null comes back null, and the !!
     * then throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(TBookingResultFollower::class.java.classLoader)!!,
        parcel.readValue(TBookingResultFollower::class.java.classLoader)!!,
        parcel.readValue(TBookingResultFollower::class.java.classLoader)!!,
        parcel.readValue(TBookingResultFollower::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(followerEmail)
        parcel.writeValue(followerNameEn)
        parcel.writeValue(followerNameFa)
        parcel.writeValue(followerTel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TBookingResultFollower(followerEmail=$followerEmail, followerNameEn=$followerNameEn, followerNameFa=$followerNameFa, followerTel=$followerTel)"
    }

    companion object CREATOR : Parcelable.Creator<TBookingResultFollower> {
        override fun createFromParcel(parcel: Parcel): TBookingResultFollower {
            return TBookingResultFollower(parcel)
        }

        override fun newArray(size: Int): Array<TBookingResultFollower?> {
            return arrayOfNulls(size)
        }
    }
}
