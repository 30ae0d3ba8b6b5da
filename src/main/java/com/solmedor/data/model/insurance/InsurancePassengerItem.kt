/*
 * Mutable passenger entry: an age range and its display text, a passenger count and a birthday
 * string.
 */
package com.solmedor.data.model.insurance

class InsurancePassengerItem() {
    var ageRangeText = ""
    var ageRange = ""
    var numberPassenger = 0
    var birthdayDate = ""

override fun toString(): String {
    return "InsurancePassengerItem(ageRangeText='$ageRangeText', ageRange='$ageRange', numberPassenger=$numberPassenger, birthdayDate='$birthdayDate')"
}

}
