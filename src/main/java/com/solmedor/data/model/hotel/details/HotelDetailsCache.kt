/*
 * Holds the details of one hotel in a process-wide singleton, so any screen can set and read them
 * without passing them along. Each setter simply replaces the previous value, so whatever was set
 * last wins and nothing is cleared automatically.
 */
package com.solmedor.data.model.hotel.details

import com.solmedor.data.model.hotel.details.api.HotelDetailsResponse
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomResponse
import com.google.android.gms.maps.model.LatLng

/**
 * کلاس موقت برای ذخیره سازی اطلاعات هتل در حافظه
 */
object HotelDetailsCache {
    private var hotelDetails: HotelDetailsResponse? = null
    private var roomDetails: HotelDetailsRoomResponse? = null
    /**
     * Stays null until setMapLocation is called, so callers of getMapLocation must handle a
     * missing position.
     */
    private var mapLocation: LatLng? = null
    private var hotelId: String = ""
    private var hotelName: String = ""
    /** The search's result id the details were opened with (rooms, policy and booking read it). */
    var resultUniqueId: String = ""
    
    fun setHotelDetails(details: HotelDetailsResponse?) {
        hotelDetails = details
    }
    
    fun setRoomDetails(details: HotelDetailsRoomResponse?) {
        roomDetails = details
    }
    
    fun getHotelId(): String {
        return hotelId
    }
    
    fun setHotelId(id: String) {
        hotelId = id
    }
    
    fun getHotelName(): String {
        return hotelName
    }
    
    fun setHotelName(name: String) {
        hotelName = name
    }
    
    fun setMapLocation(location: LatLng?) {
        mapLocation = location
    }
    
    fun getMapLocation(): LatLng? {
        return mapLocation
    }
}
