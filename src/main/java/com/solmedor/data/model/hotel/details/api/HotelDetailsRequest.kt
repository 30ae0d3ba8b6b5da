/*
 * Holds one hotelId string, which Gson maps to and from the JSON key hotelId, and parcels it as a
 * single string.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * hotelId is a var, so it can be set after construction. The parcel stores whatever value it holds
 * when writeToParcel runs, including null.
 */
data class HotelDetailsRequest (
    @SerializedName("hotelId") var hotelId: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): HotelDetailsRequest {
            return HotelDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<HotelDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
