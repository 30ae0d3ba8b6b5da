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
     */
    var textC: String = ""
    var textD: String = ""
    var textE: String = ""
    var textF: String = ""
    var textG3: String = ""
    var textH: String = ""
    var textI: String = ""
    var textJ: String = ""
    var textK: String = ""
    var textL: String = ""
    var textM: String = ""
    var textN: String = ""
    var textO: String = ""
    var textP: String = ""
    var textQ: String = ""
    var textR: String = ""
    var textS: String = ""
    var textT: String = ""
    var textU: String = ""
    var textV: String = ""
    var insuranceItems = ArrayList<InsuranceFilter>()

    /** PassengerRegistry Type **/
    var insuranceType = PassengerRegistry
        private set
}
