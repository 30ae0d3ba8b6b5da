/*
 * Process-wide singleton that shares a passenger count, starting at 1, and a passenger list.
 */
package com.solmedor.data.model.insurance

object PassengerRegistry {
    var passengerCount = 1
    var passengers : ArrayList<InsurancePassengerItem> = ArrayList()
        private set
}
