/*
 * Process-wide singleton for room selection state; outside code can set roomsConfirmed only to
 * true, through confirmRooms, and nothing here resets it.
 */
package com.solmedor.data.model.hotel.room

object HotelRoomState {
    var rooms: ArrayList<HotelRoomItem> = arrayListOf()
    var adultCount: Int = 0
    var childCount: Int = 0

    var selectedRoomIndex: Int = 0
    var selectedChildIndex: Int = 0

    var roomsConfirmed: Boolean = false
        private set

    fun confirmRooms() {
        roomsConfirmed = true
    }

    override fun toString(): String {
        return super.toString()
    }
}
