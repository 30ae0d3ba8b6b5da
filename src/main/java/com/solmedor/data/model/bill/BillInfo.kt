package com.solmedor.data.model.bill

/**
 * An order's bill: its flights, passengers and hotels.
 */
class BillInfo {
    var flights: ArrayList<BillFlightItem> = ArrayList()
    var passengers: ArrayList<BillPassengerItem> = ArrayList()
    var hotels: ArrayList<BillHotelItem> = ArrayList()
}
