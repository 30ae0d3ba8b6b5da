/*
 * Holds one coverage line of an offer, a title and a default value, and parcels both as strings in
 * a fixed order. Insurance reads its coverages back in a loop, so each item must read exactly the
 * two strings it wrote.
 */
package com.solmedor.data.model.insurance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceCoverages(
    @SerializedName("defaultValue") val defaultValue: String? = null,
    @SerializedName("title"       ) val title       : String? = null
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultValue)
        parcel.writeString(title)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR: Parcelable.Creator<InsuranceCoverages> {
        /**
         * Reads defaultValue first and title second, the same order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): InsuranceCoverages { return InsuranceCoverages(parcel.readString(), parcel.readString()) }
        override fun newArray(size: Int): Array<InsuranceCoverages?> { return arrayOfNulls(size) }
    }
}
