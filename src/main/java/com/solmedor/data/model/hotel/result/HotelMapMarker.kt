package com.solmedor.data.model.hotel.result

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.a.b_2

class HotelMapMarker(lat: Double, lng: Double, private val title: String, private val snippet: String, private val category: Int, val index: Int) :
    b_2 {
    private val position: LatLng


    override fun a(): LatLng {
        return position
    }

    override fun b(): String {
        return title
    }

    override fun c(): String {
        return snippet
    }

    /**
     * Position is built once here and a() returns that same LatLng on every call.
     */
    init {
        position = LatLng(lat, lng)
    }
}
