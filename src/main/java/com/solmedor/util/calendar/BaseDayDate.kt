/*
 * Mutable holder for one calendar day: month text, full and short date strings, day number and day
 * name. Each starts empty or zero until it is set. Its string fields are exposed both as JVM
 * fields and through setters.
 */
package com.solmedor.util.calendar

class BaseDayDate {
    @JvmField
    var monthText: String = ""
    @JvmField
    var date: String = ""
    @JvmField
    var shortDate: String = ""
    var day: Int = 0
    @JvmField
    var dayName: String = ""
    fun setMonthText(monthText: String) {
        this.monthText = monthText
    }

    fun setDate(date: String) {
        this.date = date
    }

    fun setShortDate(shortDate: String) {
        this.shortDate = shortDate
    }

    fun setDayName(dayName: String) {
        this.dayName = dayName
    }

    override fun toString(): String {
        return "BaseDayDate(month='$monthText', date='$date', shortDate='$shortDate', day=$day, dayName='$dayName')"
    }

}
