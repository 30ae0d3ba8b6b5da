package com.solmedor.data.model.hotel.result

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class HotelMapMarker(lat: Double, lng: Double, private val title: String, private val snippet: String, private val category: Int, val index: Int) :
    ClusterItem {
    private val position: LatLng


    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String {
        return title
    }

    override fun getSnippet(): String {
        return snippet
    }

    /**
     * Position is built once here and getPosition() returns that same LatLng on every call.
     */
    init {
        position = LatLng(lat, lng)
    }
}
