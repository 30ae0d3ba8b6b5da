package com.solmedor.data.model.flighthotel.session

import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.hotel.room.HotelRoomItem

/**
 * A process-wide singleton, so these counts and rooms are shared by every caller until they are
 * overwritten.
 */
object FlightHotelDataStore {
    var adultCount = 0
    var childCount = 0
    var infantCount = 0
    public var roomCount = 0
    public var hotelRooms = ArrayList<HotelRoomItem>()

    var flightType: FlightType = FlightType.Economy

    /**
     * Only markFlagged changes this, and none of the code here sets it back to false.
     */
    var isFlagged = false
        private set

    fun markFlagged() {
        isFlagged = true
    }

    override fun toString(): String {
        return super.toString()
    }
}
