/*
 * Holds one identifier for a chosen result, which Gson writes under resultUniqueID, and is a
 * Parcelable whose layout is that single nullable string.
 */
package com.solmedor.data.model.flighthotel.changeflight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeFlightRequest(
    @SerializedName("resultUniqueID")
     var resultUniqueId: String? = null,

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()

    ) {
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultUniqueId)
    }

    /**
     * Uses the JSON key rather than the property name, so log text matches the request body's
     * field name.
     */
    override fun toString(): String = "ChangeFlightRequest(resultUniqueID=$resultUniqueId)"

    companion object CREATOR : Parcelable.Creator<ChangeFlightRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeFlightRequest =
            ChangeFlightRequest(parcel)

        override fun newArray(size: Int): Array<ChangeFlightRequest?> = arrayOfNulls(size)
    }
}
