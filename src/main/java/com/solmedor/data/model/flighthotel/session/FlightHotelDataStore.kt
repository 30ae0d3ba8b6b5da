/*
 * Keeps the passenger counts, room count, chosen hotel rooms and cabin type for the
 * flight-plus-hotel flow in one process-wide singleton that every caller shares. Properties marked
 * @JvmField appear to Java as plain static fields alongside the Kotlin accessors, and values last
 * until a setter replaces them.
 */
package com.solmedor.data.model.flighthotel.session

import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.hotel.room.HotelRoomItem

object FlightHotelDataStore {
    @JvmField var adultCount = 0
    @JvmField var childCount = 0
    var infantCount = 0
    public var roomCount = 0
    @JvmField public var hotelRooms = ArrayList<HotelRoomItem>()

    @JvmField var flightType: FlightType = FlightType.Economy
    private var pendingAdultCount = 0
    private var pendingChildCount = 0

    fun rooms() = hotelRooms
    fun getRooms() = hotelRooms
    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * rooms().
     */
    fun setRooms(rooms: ArrayList<HotelRoomItem>) { hotelRooms = rooms }
    fun adultCount() = adultCount
    fun getAdultCount() = adultCount
    fun setAdultCount(count: Int) { adultCount = count }
    fun childCount() = childCount
    fun getChildCount() = childCount
    fun setChildCount(count: Int) { childCount = count }
    fun setPendingAdultCount(count: Int) { pendingAdultCount = count }
    fun setPendingChildCount(count: Int) { pendingChildCount = count }
    fun flightType() = flightType
    /**
     * Returns the cabin type, not text.
     */
    fun getInfoText() = flightType
    fun setFlightType(type: FlightType) { flightType = type }
    /**
     * Returns only the adult count as text; e.g. 3 adults gives "3".
     */
    fun roomsSummary() = adultCount.toString()

    // The caller passes the count left after the last room's adults are taken off.
    fun subtractAdults(remaining: Int) { adultCount = remaining }

    /**
     * Once markFlagged sets it, it stays true, because nothing in this object resets it.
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
