/*
 * Carries the hotelId and resultUniqueId for a room lookup, serialized by Gson under the annotated
 * keys and parcelled as two nullable strings.
 */
package com.solmedor.data.model.hotel.details.room

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelDetailsRoomRequest(
    @SerializedName("hotelId")
    var hotelId: String?=null,
    @SerializedName("resultUniqueId")
    var resultUniqueId: String?=null
):Parcelable {
    /**
     * Must read the two strings in the order writeToParcel writes them, hotelId first; reordering
     * either side would swap the ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelId)
        parcel.writeString(resultUniqueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelDetailsRoomRequest> {
        override fun createFromParcel(parcel: Parcel): HotelDetailsRoomRequest {
            return HotelDetailsRoomRequest(parcel)
        }

        override fun newArray(size: Int): Array<HotelDetailsRoomRequest?> {
            return arrayOfNulls(size)
        }
    }
}
