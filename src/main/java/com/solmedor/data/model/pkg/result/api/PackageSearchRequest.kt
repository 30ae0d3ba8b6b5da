/*
 * Holds mutable search parameters that Gson serializes by their annotated names: country id,
 * check-in, check-out and rooms, all as strings. The class also lets these parameters pass through
 * an Android Parcel.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageSearchRequest(
    @SerializedName("countryId")
    var countryId: String? = null,
    @SerializedName("checkIn")
    var checkIn: String? = null,
    @SerializedName("checkOut")
    var checkOut: String? = null,
    @SerializedName("rooms")
    var rooms: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the same order that writeToParcel writes them, and a null string
     * round-trips as null through writeString and readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryId)
        parcel.writeString(checkIn)
        parcel.writeString(checkOut)
        parcel.writeString(rooms)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageSearchRequest> {
        override fun createFromParcel(parcel: Parcel): PackageSearchRequest {
            return PackageSearchRequest(parcel)
        }

        override fun newArray(size: Int): Array<PackageSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
