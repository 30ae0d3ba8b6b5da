/*
 * Holds flight filter selections (stop, departure-time and arrival-time index arrays of three,
 * four and four zeros, optional airline and airport feature lists, and a count) and makes the
 * holder Parcelable. Parcelling keeps none of this state, so a round trip through a Parcel yields
 * a fresh instance with every field at its default.
 */
package com.solmedor.data.model.flight.filter

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.flight.search.FilterFeature

class FlightFiltering() : Parcelable {

    var flightStopsIndex = intArrayOf(0, 0, 0)
    var flightDepartTimeIndex = intArrayOf(0, 0, 0, 0)
    var flightArrivalTimeIndex = intArrayOf(0, 0, 0, 0)
    var airlines: ArrayList<FilterFeature>? = null
    var airports: ArrayList<FilterFeature>? = null
    var filterCount = 0



    override fun toString(): String {
        return "FlightFiltering(flightStopsIndex=$flightStopsIndex, flightDepartTimeIndex=$flightDepartTimeIndex, flightArrivalTimeIndex=$flightArrivalTimeIndex, airlines=$airlines, airports=$airports, filterCount=$filterCount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the filter state itself is not parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FlightFiltering> {
        override fun createFromParcel(parcel: Parcel): FlightFiltering {
            // Consumes the single marker int so the read matches the one write; any filters set
            // before parcelling come back as zeros, nulls and a zero count.
            parcel.readInt()
            return FlightFiltering()
        }

        override fun newArray(size: Int): Array<FlightFiltering?> {
            return arrayOfNulls(size)
        }
    }


}
