/*
 * Passenger age categories, each with a lowercase text code; this is the default for
 * PassengerItem.
 */
package com.solmedor.data.model.enums

enum class AgeRangPassenger(val passengerType: String): AgeRange {
    ADULT ("adult"),
    CHILDREN ("children"),
    INFANT ("infant")
}
