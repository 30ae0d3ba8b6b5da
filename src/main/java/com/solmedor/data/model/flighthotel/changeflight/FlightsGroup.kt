/*
 * Pairs the departure and arrival segment lists of one flight option, which Gson maps from
 * departureSegmentGroup and arrivalSegmentGroup and which is sent between components as a
 * Parcelable. Both lists use one layout: a presence int, a count, then a 0 or 1 marker before each
 * segment, with departures always before arrivals. Data writes groups through this writeToParcel
 * and reads them back through CREATOR, so the two must stay in step.
 */
package com.solmedor.data.model.flighthotel.changeflight

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.flight.search.FlightSegment
import com.google.gson.annotations.SerializedName

data class FlightsGroup(
    @SerializedName("departureSegmentGroup")
    var departureSegments: List<FlightSegment?>? = null,

    @SerializedName("arrivalSegmentGroup")
    var arrivalSegments: List<FlightSegment?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val itemCount = parcel.readInt()
            ArrayList<FlightSegment?>(itemCount).apply {
                for (i in 0 until itemCount) {
                    // A segment read back after a 0 marker becomes null in its slot, so the list
                    // keeps its length and order.
                    add(if (parcel.readInt() != 0) FlightSegment.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            val itemCount = parcel.readInt()
            ArrayList<FlightSegment?>(itemCount).apply {
                for (i in 0 until itemCount) {
                    add(if (parcel.readInt() != 0) FlightSegment.CREATOR.createFromParcel(parcel) else null)
                }
            }
        } else null

    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The properties are var, so a local copy is needed for the smart cast to non-null, and it
        // keeps the written count and the iterated list the same object.
        val departures = departureSegments
        if (departures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(departures.size)
            departures.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        val arrivals = arrivalSegments
        if (arrivals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(arrivals.size)
            arrivals.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * The labels say departureFlights and arrivalFlights, not the property names, so a search of
     * logs for the properties won't find them.
     */
    override fun toString(): String =
        "FlightsGroup(departureFlights=$departureSegments, arrivalFlights=$arrivalSegments)"

    companion object CREATOR : Parcelable.Creator<FlightsGroup> {
        override fun createFromParcel(parcel: Parcel): FlightsGroup = FlightsGroup(parcel)

        override fun newArray(size: Int): Array<FlightsGroup?> = arrayOfNulls(size)
    }
}
