/*
 * Holds one calendar cell: an optional date, a numeric state that starts at 1, and whether the day
 * is past.
 */
package com.solmedor.data.model.common

import com.solmedor.util.calendar.BaseDayDate

class CalendarDay {
    var myDayDate: BaseDayDate? = null
    var state = 1
    var pastDate = false


    override fun toString(): String {
        return "CalendarModel(myDayDate=$myDayDate, state=$state, pastDate=$pastDate)"
    }
}
