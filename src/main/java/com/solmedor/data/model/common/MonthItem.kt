/*
 * Pairs a month's date with its list of CalendarDay cells, and setDaysList must run before
 * getDaysList or toString.
 */
package com.solmedor.data.model.common

import com.solmedor.util.calendar.BaseDate

class MonthItem {
    var myDate: BaseDate? = null
    /**
     * lateinit, so reading it before setDaysList throws UninitializedPropertyAccessException.
     */
    private lateinit var daysList: ArrayList<CalendarDay>

    fun getDaysList(): ArrayList<CalendarDay> {
        return daysList
    }

    fun setDaysList(daysList: ArrayList<CalendarDay>) {
        this.daysList = daysList
    }


    override fun toString(): String {
        return "BaseCalendarModel(myDate=$myDate, daysList=$daysList)"
    }
}
