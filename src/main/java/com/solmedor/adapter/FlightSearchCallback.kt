/*
 * Contract for flight-search results: a chosen pair of routes with their indices, one selected
 * item, or a failure message.
 */
package com.solmedor.adapter

import com.solmedor.data.model.flight.search.FlightResultFromToItem

interface FlightSearchCallback {
    fun onRoutesSelected(
        index1: Int,
        selected1: FlightResultFromToItem,
        index2: Int,
        selected2: FlightResultFromToItem,
    )

    /**
     * The caller passes the FlightDetailsCallback that receives this item's details.
     */
    fun onItemSelected(selected: FlightResultFromToItem, callback: FlightDetailsCallback)

    fun onFailure(message: String)
}
