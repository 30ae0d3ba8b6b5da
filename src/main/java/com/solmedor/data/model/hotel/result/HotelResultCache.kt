/*
 * Singleton holding hotel search cache state in private fields; callers can only reset cacheTime
 * to zero and refreshed to false.
 */
package com.solmedor.data.model.hotel.result

object HotelResultCache {
    private var cacheTime: Long = 0
    private var refreshed = false

    private var searchResponses = arrayListOf<HotelSearchResponse>()
    private var currentResponse = HotelSearchResponse()
    private var resultItems = arrayListOf<HotelResultItem>()

    fun resetCacheTime(){
        cacheTime = 0
    }

    fun resetRefreshed(){
        refreshed = false
    }
}
