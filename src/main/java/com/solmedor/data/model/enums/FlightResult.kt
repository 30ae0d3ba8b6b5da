package com.solmedor.data.model.enums

/**
 * FlightHotel also exists in HotelResult, but the two constants are different types.
 */
enum class FlightResult {
    Flight,
    FlightHotel //When you search hotel and flight toghter
}
