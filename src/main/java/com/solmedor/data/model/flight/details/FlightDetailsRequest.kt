/*
 * Holds the two identifiers that Gson serializes under the resultUniqID and flightGUID keys, and
 * passes them through a Parcel as two strings.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlightDetailsRequest(
    @SerializedName("resultUniqID")
    var resultUniqID: String? = null,
    @SerializedName("flightGUID")
    var flightGUID: String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order must match the constructor: resultUniqID first, then flightGUID. Either may be
     * null, because writeString carries null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultUniqID)
        parcel.writeString(flightGUID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): FlightDetailsRequest {
            return FlightDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<FlightDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
