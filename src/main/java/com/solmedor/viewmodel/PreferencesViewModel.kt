package com.solmedor.viewmodel

import com.solmedor.data.repository.PreferencesRepository
import javax.inject.Inject

class PreferencesViewModel @Inject constructor(val repository: PreferencesRepository)   {


    fun setCalendarType(calendarType: String) {
        repository.setCalenderDatePicker(calendarType)
    }


    // Values that arrive as the literal text "null" are not stored
    fun setPreFactor(preFactor: String) {
        // The check is case-sensitive: only the exact lowercase text "null" is skipped.
        if (preFactor != "null") repository.setPreFactor(preFactor)
    }
    // Empties the stored booking code once its payment result has been shown.
    fun clear(value: String) {
        repository.setPreFactor(value)
    }
    fun setBranch(branch: String) {
        if (branch != "null") repository.setBranch(branch)
    }
    fun setLanguage(language: String) {
        if (language != "null") repository.setLanguage(language)
    }

    /**
     * Unlike the pre-factor, branch and language setters, these store every value, including the text
     * "null".
     */
    fun setFlightWay(way: String) {
        repository.setFlightWay(way)
    }
    fun setLastVersion(versionCode: Int) {
        repository.setLastVersion(versionCode)
    }
    fun setTrainWay(way: String) {
        repository.setTrainWay(way)
    }


    fun setTripTypeFlightHotel(isHotelWithFlight: Boolean) {
        repository.setTripTypeFlightHotel(isHotelWithFlight)
    }


    /**
     * All eight values are read before any is written; setting the F values first without these
     * copies would lose them before they reach T.
     */
    fun swapStoredValues() {
        val valueFTmp = repository.getRouteDataValueF()
        val textFTmp = repository.getRouteDataTextF()
        val shortDescFTmp = repository.getRouteDataShortDescF()
        val isDomesticFTmp = repository.isRouteDataDomF()

        val valueTTmp = repository.getRouteDataValueT()
        val textTTmp = repository.getRouteDataTextT()
        val shortDescTTmp = repository.getRouteDataShortDescT()
        val isDomesticTTmp = repository.isRouteDataDomT()

        // Swap stored values with temporary values
        repository.setRouteDataValueF(valueTTmp)
        repository.setRouteDataTextF(textTTmp)
        repository.setRouteDataShortDescF(shortDescTTmp)
        repository.setRouteDataDomF(isDomesticTTmp)

        repository.setRouteDataValueT(valueFTmp)
        repository.setRouteDataTextT(textFTmp)
        repository.setRouteDataShortDescT(shortDescFTmp)
        repository.setRouteDataDomT(isDomesticFTmp)
    }


}
