/*
 * Holds one passenger of a purchase request and round-trips its fourteen fields through a Parcel
 * in declaration order, with writeString for the strings and writeValue for the nullable Boolean
 * and the two Ints.
 */
package com.solmedor.data.model.purchase.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One passenger of a purchase request. Train passengers carry the Fa names, all others the En
 * names; documents depend on nationality and trip (ReviewAndBookFragment.validatePassenger).
 */
data class Passenger(
    @SerializedName("firstNameEn") var firstNameEn: String? = null,
    @SerializedName("lastNameEn") var lastNameEn: String? = null,
    @SerializedName("firstNameFa") var firstNameFa: String? = null,
    @SerializedName("lastNameFa") var lastNameFa: String? = null,
    @SerializedName("gender") var gender: Boolean? = null,
    @SerializedName("birthDate") var birthDate: String? = null,
    @SerializedName("nationality") var nationality: String? = null,
    @SerializedName("nationalCode") var nationalCode: String? = null,
    @SerializedName("passportNumber") var passportNumber: String? = null,
    @SerializedName("passportExpireDate") var passportExpireDate: String? = null,
    @SerializedName("roomId") var roomId: Int? = null,
    @SerializedName("roomNumber") var roomNumber: Int? = null,
    @SerializedName("ageRange") var ageRange: String? = null,
    @SerializedName("insuranceInfo") var insuranceInfo: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstNameEn)
        dest.writeString(lastNameEn)
        dest.writeString(firstNameFa)
        dest.writeString(lastNameFa)
        // writeValue tags the value, so a null gender survives the round trip and readValue
        // returns a Boolean or null for the cast.
        dest.writeValue(gender)
        dest.writeString(birthDate)
        dest.writeString(nationality)
        dest.writeString(nationalCode)
        dest.writeString(passportNumber)
        dest.writeString(passportExpireDate)
        // roomId and roomNumber use writeValue for the same reason: an unset room stays null
        // rather than becoming 0.
        dest.writeValue(roomId)
        dest.writeValue(roomNumber)
        // ageRange and insuranceInfo are the last two strings written, so a field added after them
        // must also be read last.
        dest.writeString(ageRange)
        dest.writeString(insuranceInfo)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passenger> = object : Parcelable.Creator<Passenger> {
            // The reads run in exact write order: four names, gender, birth date, nationality,
            // national code, passport number and expiry, the two room ints, age range and
            // insurance info. One missing or extra read shifts every later field.
            override fun createFromParcel(source: Parcel) = Passenger(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<Passenger?> = arrayOfNulls(size)
        }
    }
}
