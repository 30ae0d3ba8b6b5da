/*
 * Wraps a Gson-parsed list of flight detail segments and passes it through an Android Parcel.
 * writeToParcel writes nested int flags around each segment's own parcel data. The Parcel
 * constructor reads them back in the same order and hands each present element to Segment.CREATOR.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.flight.details.Segment
import com.google.gson.annotations.SerializedName

data class Flight(
    @SerializedName("flightDetailSegments")
    val flightDetailSegments: List<Segment?>? = null
) : Parcelable {
    /**
     * For example, a list [segment, null] is read as flag 1, size 2, flag 1 with the segment data,
     * then flag 0, so each null entry keeps its position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else List(parcel.readInt()) {
                if (parcel.readInt() == 0) null else Segment.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list presence flag, then size, then each element with its own presence flag
        if (flightDetailSegments == null) {
            parcel.writeInt(0)
            // The early return skips the size int, because the reader stops after a 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(flightDetailSegments.size)
        for (segment in flightDetailSegments) {
            if (segment == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            segment.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Flight> {
        override fun createFromParcel(parcel: Parcel): Flight {
            return Flight(parcel)
        }

        override fun newArray(size: Int): Array<Flight?> {
            return arrayOfNulls(size)
        }
    }

}
