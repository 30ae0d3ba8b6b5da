/*
 * Holds one search leg and parcels it as origin, destination and date strings, which CREATOR reads
 * back by position.
 */
package com.solmedor.data.model.flight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One leg of a flight search: route codes and the date yyyy-MM-dd, parcelled as three strings. */
class Route(
    @SerializedName("origin") var origin: String? = null,
    @SerializedName("destination") var destination: String? = null,
    @SerializedName("date") var date: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so an unset field comes back as null rather than as an empty
        // string.
        parcel.writeString(origin)
        parcel.writeString(destination)
        parcel.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Route> {
        /**
         * The reads follow the write order, and the constructor's parameter order matches it, so
         * each positional read lands on the right field.
         */
        override fun createFromParcel(parcel: Parcel): Route =
            Route(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
    }
}
