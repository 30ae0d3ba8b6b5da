/*
 * Kinds of hotel filter: ProprtyType, Chain and Location.
 */
package com.solmedor.data.model.enums

enum class HotelFilterType {
    ProprtyType,
    Chain,
    Location
}
