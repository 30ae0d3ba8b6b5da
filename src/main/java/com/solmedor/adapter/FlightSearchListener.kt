/*
 * Listener for flight-search rows: a row click with its binding and position, a chosen route pair
 * with one index and the trip, one selected item, or a failure.
 */
package com.solmedor.adapter

import com.solmedor.binding.AbstractFlightDepartArrivalBinding
import com.solmedor.data.model.flight.config.TripStore
import com.solmedor.data.model.flight.search.FlightResultFromToItem

interface FlightSearchListener {
    fun onItemClick(binder: AbstractFlightDepartArrivalBinding, position: Int)
    fun onRoutesSelected(
        selected1: FlightResultFromToItem,
        index: Int,
        selected2: FlightResultFromToItem,
        trip: TripStore
    )

    fun onItemSelected(selected: FlightResultFromToItem, callback: FlightDetailsCallback)

    fun onFailure(message: String)
}
