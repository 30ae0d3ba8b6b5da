/*
 * Process-wide singleton holding two hotel search responses, the package result list and a cache
 * timestamp as mutable state shared by every caller.
 */
package com.solmedor.data.model.pkg.result

import com.solmedor.data.model.hotel.result.HotelSearchResponse

object PackageResultHolder {

    var hotelSearchResponse: HotelSearchResponse = HotelSearchResponse()
    var pendingSearchResponse: HotelSearchResponse = HotelSearchResponse()
    var packageResults: ArrayList<HotelPackageResultItem> = arrayListOf()

    var cacheTime = 0L
    val isLoaded: Boolean = false
}
