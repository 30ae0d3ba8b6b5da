package com.solmedor.util

import com.solmedor.data.model.insurance.InsuranceFilter
import com.solmedor.data.model.insurance.PassengerRegistry

/**
 * This is process-wide mutable state shared by every screen. It resets to these defaults when the
 * process restarts.
 */
object AppState {
    /** Calendar Type **/
    private var calendarType = CalendarType.Gregorian
    /**
     * Every text field starts empty until a caller assigns it.
     *
     * Search dates: five slots of four fields each (start label, end label, start date, end date).
     * SplashActivity seeds them as first..fifth, the calendar writes them by product and the
     * search screens read them by product: flight, hotel, flight+hotel, train, package.
     */
    var flightStartShortDate: String = ""
    var flightEndShortDate: String = ""
    var flightStartDate: String = ""
    var flightEndDate: String = ""
    var hotelStartShortDate: String = ""
    var hotelEndShortDate: String = ""
    var hotelStartDate: String = ""
    var hotelEndDate: String = ""
    var flightHotelStartShortDate: String = ""
    var flightHotelEndShortDate: String = ""
    var flightHotelStartDate: String = ""
    var flightHotelEndDate: String = ""
    var trainStartShortDate: String = ""
    var trainEndShortDate: String = ""
    var trainStartDate: String = ""
    var trainEndDate: String = ""
    var packageStartShortDate: String = ""
    var packageEndShortDate: String = ""
    var packageStartDate: String = ""
    var packageEndDate: String = ""
    var insuranceItems = ArrayList<InsuranceFilter>()

    /** PassengerRegistry Type **/
    var insuranceType = PassengerRegistry
        private set

    fun setStartDate(date: String) { flightStartDate = date }
    fun setEndDate(date: String) { flightEndDate = date }
    fun setStartDateLabel(label: String) { flightStartShortDate = label }
    fun setEndDateLabel(label: String) { flightEndShortDate = label }
    fun setSecondStartDate(date: String) { hotelStartDate = date }
    fun setSecondEndDate(date: String) { hotelEndDate = date }
    fun setSecondStartDateLabel(label: String) { hotelStartShortDate = label }
    fun setSecondEndDateLabel(label: String) { hotelEndShortDate = label }
    fun setThirdStartDate(date: String) { flightHotelStartDate = date }
    fun setThirdEndDate(date: String) { flightHotelEndDate = date }
    fun setThirdStartDateLabel(label: String) { flightHotelStartShortDate = label }
    fun setThirdEndDateLabel(label: String) { flightHotelEndShortDate = label }
    fun setFourthStartDate(date: String) { trainStartDate = date }
    fun setFourthEndDate(date: String) { trainEndDate = date }
    fun setFourthStartDateLabel(label: String) { trainStartShortDate = label }
    fun setFourthEndDateLabel(label: String) { trainEndShortDate = label }
    fun setFifthStartDate(date: String) { packageStartDate = date }
    fun setFifthEndDate(date: String) { packageEndDate = date }
    fun setFifthStartDateLabel(label: String) { packageStartShortDate = label }
    fun setFifthEndDateLabel(label: String) { packageEndShortDate = label }

    /** Departure date tapped in the package results' date carousel; empty until one is tapped. */
    var selectedDate: String = ""
    var searchDate: String = ""

    /** Currency code of the default branch (train review rows); empty when none is default. */
    fun currency(): String =
        com.solmedor.data.model.splash.SplashBranches.branches.firstOrNull { it.isDefault == true }?.curency?.code ?: ""
}
