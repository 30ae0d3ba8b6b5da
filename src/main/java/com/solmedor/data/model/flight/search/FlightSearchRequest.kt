/*
 * Describes a flight search query, serialized by Gson and also parcelled between Android
 * components. writeToParcel and CREATOR.createFromParcel must stay in the same field order. The
 * routes list can hold null entries, so each element carries its own presence marker in addition
 * to the one for the list. The private stopCount and airline are still written and restored by the
 * parcel code.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.flight.Passenger
import com.solmedor.data.model.flight.Route
import com.google.gson.annotations.SerializedName

data class FlightSearchRequest(
    @SerializedName("routes") var routes: List<Route?>? = null,
    @SerializedName("passenger") var passenger: Passenger? = null,
    @SerializedName("flightClass") var flightClass: String? = null,
    @SerializedName("stopCount") private var stopCount: Int? = null,
    @SerializedName("airline") private var airline: String? = null,
    @SerializedName("searchKey") var searchKey: String? = null,
    @SerializedName("isArrival") var isArrival: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence marker: 0 for null, 1 for a value
        val routes = routes
        if (routes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routes.size)
            // For a list such as [routeA, null] the output is 1, 2, 1, routeA's fields, then 0.
            for (route in routes) {
                if (route == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                route.writeToParcel(parcel, flags)
            }
        }
        val passenger = passenger
        if (passenger == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passenger.writeToParcel(parcel, flags)
        }
        parcel.writeString(flightClass)
        // A stop count of 0 is written as 1 then 0, keeping it distinct from null, which writes
        // only 0.
        val stopCount = stopCount
        if (stopCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stopCount)
        }
        parcel.writeString(airline)
        parcel.writeString(searchKey)
        parcel.writeInt(if (isArrival) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightSearchRequest> {
        override fun createFromParcel(parcel: Parcel): FlightSearchRequest {
            val routes = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Route?>(size).apply {
                    repeat(size) {
                        // The per-element marker is read inside the loop, before each route,
                        // mirroring the write side.
                        add(if (parcel.readInt() == 0) null else Route.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val passenger = if (parcel.readInt() == 0) null else Passenger.CREATOR.createFromParcel(parcel)
            val flightClass = parcel.readString()
            // The value is read only when the marker is nonzero, matching the single 0 written for
            // null.
            val stopCount = if (parcel.readInt() != 0) parcel.readInt() else null
            val airline = parcel.readString()
            val searchKey = parcel.readString()
            val isArrival = parcel.readInt() != 0
            // Positional arguments must match the constructor order, including the private
            // stopCount and airline.
            return FlightSearchRequest(routes, passenger, flightClass, stopCount, airline, searchKey, isArrival)
        }

        override fun newArray(size: Int): Array<FlightSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
