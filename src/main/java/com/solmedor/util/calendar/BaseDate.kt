/*
 * Mutable holder for a year, a month number and a month name, which start as zero or empty.
 */
package com.solmedor.util.calendar

class BaseDate {
    var year = 0
    var month = 0
    @JvmField
    var monthName = ""

    fun setMonthName(monthName: String) {
        this.monthName = monthName
    }

    override fun toString(): String {
        return "BaseDate(year=$year, month=$month, monthName='$monthName')"
    }
}
