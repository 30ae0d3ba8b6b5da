/*
 * Plain mutable holder for one carousel cell: a date kept as three nullable strings, a price
 * string that starts empty, and selected and enabled flags; it is not parcelable.
 */
package com.solmedor.data.model.flight.carouselFlight

class FlightCarouselItem() {

    var gregorianDate: String? = null

    var gregorianDateEnFormat: String? = null

    var solarDate: String? = null

    var price: String = ""

    var isSelected = false

    var isEnable = false

    override  fun toString(): String {
        return "FlightCarouselItem(gregorianDate=$gregorianDate, gregorianDateEnFormat=$gregorianDateEnFormat, solarDate=$solarDate, price='$price', isSelected=$isSelected, isEnable=$isEnable)"
    }

}
