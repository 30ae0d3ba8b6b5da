/*
 * Plain holder of one flight line of a bill; every field is a nullable string that starts as null.
 */
package com.solmedor.data.model.bill

class BillFlightItem {
    var airline: String? = null
    var arrivalAirport: String? = null
    var arrivalTime: String? = null
    var date: String? = null
    var departureAirport: String? = null
    var departureTime: String? = null
    var flightClass: String? = null
    var number: String? = null
}
