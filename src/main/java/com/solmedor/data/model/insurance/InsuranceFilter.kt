/*
 * Mutable filter state: an on/off flag, search text and a passenger count.
 */
package com.solmedor.data.model.insurance

class InsuranceFilter() {
    var enabled: Boolean = false
    var searchText = ""
    var passengerCount:Int = 0


}
