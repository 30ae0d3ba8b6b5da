/*
 * Carries the hotelId, offerId and resultUniqueId for a room policy lookup, keyed for Gson and
 * parcelled as three nullable strings.
 */
package com.solmedor.data.model.hotel.details.roompolicy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelDetailsRoomPolicyRequest(
    @SerializedName("hotelId")
    var hotelId: String?=null,
    @SerializedName("offerId")
    var offerId: String?=null,
    @SerializedName("resultUniqueId")
    var resultUniqueId: String?=null
):Parcelable{
    /**
     * Reads hotelId, offerId and resultUniqueId in the write order; a null string written by
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The fields are var, so the values parcelled are the ones set at the time of writing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelId)
        parcel.writeString(offerId)
        parcel.writeString(resultUniqueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelDetailsRoomPolicyRequest> {
        override fun createFromParcel(parcel: Parcel): HotelDetailsRoomPolicyRequest {
            return HotelDetailsRoomPolicyRequest(parcel)
        }

        override fun newArray(size: Int): Array<HotelDetailsRoomPolicyRequest?> {
            return arrayOfNulls(size)
        }
    }
}
