/*
 * Bundles a combined flight-and-hotel search result for Gson decoding and Parcel transfer: a hotel
 * list, flight data, a hotel filter and a result ID. The Parcel constructor and writeToParcel must
 * mirror each other exactly. Hotels come first, then flights, then the filter, then the ID, and
 * each nested object is handed to its own CREATOR or writeToParcel.
 */
package com.solmedor.data.model.flighthotel.result

import android.os.Parcel
import android.os.Parcelable

import com.solmedor.data.model.hotel.result.Hotel
import com.solmedor.data.model.hotel.result.ResultFilter
import com.google.gson.annotations.SerializedName

@JvmSuppressWildcards
data class Data(
    @SerializedName("hotels")
    var hotels: List<Hotel?>? = null,
    @SerializedName("flights")
    val flights: Flights? = null,
    @SerializedName("hotelFilter")
    val resultFilter: ResultFilter? = null,
    @SerializedName("resultUniqueID")
    var resultUniqueID: String? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // A flag on each hotel lets null entries survive the round trip; for example, hotels =
            // [h, null] is written as 1, 2, 1, h's fields, 0 and read back as a two-item list.
            if (parcel.readInt() == 0) null else Hotel.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else Flights.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ResultFilter.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local because hotels is a var, so Kotlin cannot smart-cast the property
        // itself to non-null.
        val hotelList = hotels
        if (hotelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelList.size)
            for (hotel in hotelList) {
                if (hotel == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    hotel.writeToParcel(parcel, flags)
                }
            }
        }
        if (flights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flights.writeToParcel(parcel, flags)
        }
        if (resultFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resultFilter.writeToParcel(parcel, flags)
        }
        // No flag is needed here, because writeString already encodes a null ID.
        parcel.writeString(resultUniqueID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel) = Data(parcel)
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
