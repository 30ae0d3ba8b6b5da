/*
 * One hotel line of a bill, made of nullable strings that stay null until assigned.
 */
package com.solmedor.data.model.bill

class BillHotelItem {
    var countOfPassenger: String? = null
    var departureDate: String? = null
    var entryDate: String? = null
    var name: String? = null
    var room: String? = null
}
