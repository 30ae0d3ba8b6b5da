/*
 * Lists the screens of the home navigation graph, grouped by product flow: flight, hotel,
 * flight-plus-hotel, package and train. Reordering constants changes their ordinals.
 */
package com.solmedor.data.model.enums

enum class CurrentHomeGraphFragment {
    HOME,
    Flight,
    FlightResult,
    FlightTraveler,
    FlightFilter,
    FromTo,
    Calender,
    Hotel,
    HotelRoom,
    HotelResult,
    HotelFilter,
    HotelMap,
    HotelDetails,
    HotelDetailsRoomPolicy,
    HotelDetailsNearbyAtraction,
    HotelDetailsDesUseFacilities,
    HotelDetailsAmenities,
    HotelReviews,
    FlightHotel,
    FlightHotelResult,
    FlightHotelFilter,
    FlightHotelDetails,
    FlightHotelRoom,
    FlightHotelMap,
    FlightHotelChangeFlight,
    Package,
    PackageFilter,
    Train;
}
