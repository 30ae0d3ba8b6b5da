/*
 * Carries the buyer's name, mobile, country code and email, parcelled as five strings in
 * declaration order.
 */
package com.solmedor.data.model.purchase.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The buyer's contact details sent with a purchase.
 */
data class Customer(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("email") var email: String? = null
) : Parcelable {

    /**
     * createFromParcel reads these five back by position, so the two sequences must stay aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(mobile)
        dest.writeString(countryCode)
        dest.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            // Because Customer is a data class, the rebuilt object equals the original whenever
            // all five strings match.
            override fun createFromParcel(source: Parcel) = Customer(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }
}
