package com.solmedor.data.model.enums

/**
 * Adds Package beyond FlightResult's two values; FlightHotel appears in both.
 */
enum class HotelResult {
    Hotel,
    FlightHotel, //When you search hotel and flight toghter
    Package
}
