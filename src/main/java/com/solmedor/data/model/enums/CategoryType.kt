/*
 * Lookup categories with text keys; names and keys can differ, e.g. Hotel maps to "HotelCities".
 */
package com.solmedor.data.model.enums

enum class CategoryType(val categoryType : String) {
    Airports("Airports"),
    Hotel("HotelCities"),
    InsuranceCountries("insuranceCountries"),
    TrainStations("trainStations"),
    Packages("packages"),
    HotelNames("hotelNames"),
    Countries("countries"),
    Visa("visa");
}
