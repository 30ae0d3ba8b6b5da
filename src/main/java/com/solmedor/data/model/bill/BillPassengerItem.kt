/*
 * One passenger line of a bill; all eight fields, dates and codes included, are nullable strings
 * starting as null.
 */
package com.solmedor.data.model.bill

class BillPassengerItem {
    var ageRange: String? = null
    var clubCode: String? = null
    var dateBirthday: String? = null
    var name: String? = null
    var nationalCode: String? = null
    var nationality: String? = null
    var passportExpired: String? = null
    var passportNumber: String? = null
}
