/*
 * Keeps booking state in a process-wide singleton: passenger and room counts, selected hotel
 * rooms, and a load flag that only markDataLoaded sets and nothing here clears.
 */
package com.solmedor.data.model.pkg.booking

import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.hotel.room.HotelRoomItem

object BookingState {
    private var dataLoaded : Boolean = false
    var adults: Int = 0
    var children: Int = 0
    var infants: Int = 0
    var rooms: Int = 0
    var hotelRooms: ArrayList<HotelRoomItem> = arrayListOf()
    private var flightType: FlightType = FlightType.Economy

    fun markDataLoaded() {
        dataLoaded = true
    }

    fun isDataLoaded(): Boolean = dataLoaded
}
