/*
 * Holds the flight groups and result filters returned for a flight change. Gson parses it, and it
 * travels as a Parcelable nested inside ChangeFlightResponse. Both lists may be null and may hold
 * null entries, so the layout has two levels of markers: a presence int and count for each list,
 * then a 0 or 1 before each element. The Parcel constructor reads these in exactly the order
 * writeToParcel emits them.
 */
package com.solmedor.data.model.flighthotel.changeflight

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.flight.search.ResultFilter
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("flightsGroup")
    val flightsGroup: List<FlightsGroup?>? = null,
    @SerializedName("resultFilter")
    val resultFilter: List<ResultFilter?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val itemCount = parcel.readInt()
            ArrayList<FlightsGroup?>(itemCount).apply {
                for (i in 0 until itemCount) {
                    // A 0 marker yields a null slot, keeping positions; e.g. [g, null] is written
                    // as 1, 2, 1, g's fields, 0 and reads back as [g, null].
                    add(if (parcel.readInt() != 0) FlightsGroup.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null,

        if (parcel.readInt() != 0) {
            val itemCount = parcel.readInt()
            ArrayList<ResultFilter?>(itemCount).apply {
                for (i in 0 until itemCount) {
                    // ResultFilter's own reader consumes the name and feature list, so the marker
                    // here only records whether the filter itself is present.
                    add(if (parcel.readInt() != 0) ResultFilter.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (flightsGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flightsGroup.size)
            flightsGroup.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (resultFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultFilter.size)
            resultFilter.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data = Data(parcel)

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
