/*
 * Cabin classes, each with an English label and a Persian label.
 */
package com.solmedor.data.model.enums

enum class FlightType (val flightType : String , val flightTypeFa : String) {

    Economy("Economy","اکونومی"),
    BusinessClass("Business Class","بیزینس"),
    FirstClass("First Class","فرست کلاس");

}
