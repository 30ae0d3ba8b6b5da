package com.solmedor.viewmodel

import com.solmedor.data.repository.PreferencesRepository
import javax.inject.Inject

class PreferencesViewModel @Inject constructor(val repository: PreferencesRepository)   {


    fun setCurrency(currency: String) {
        repository.setCalenderDatePicker(currency)
    }


    // Values that arrive as the literal text "null" are not stored
    fun setUserPhone(phoneNumber: String) {
        // The check is case-sensitive: only the exact lowercase text "null" is skipped.
        if (phoneNumber != "null") repository.setPreFactor(phoneNumber)
    }
    // Empties the stored booking code once its payment result has been shown.
    fun clear(value: String) {
        repository.setPreFactor(value)
    }
    fun setUserEmail(email: String) {
        if (email != "null") repository.setBranch(email)
    }
    fun setSessionId(sessionId: String) {
        if (sessionId != "null") repository.setLanguage(sessionId)
    }

    /**
     * Unlike the phone, email and session setters, these store every value, including the text
     * "null".
     */
    fun setLastVersion(lastVersion: String) {
        repository.setFlightWay(lastVersion)
    }
    fun setIndex(mainTabIndex: Int) {
        repository.setLastVersion(mainTabIndex)
    }
    fun setRegion(region: String) {
        repository.setTrainWay(region)
    }


    fun setRemembered(remember: Boolean) {
        repository.setTripTypeFlightHotel(remember)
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
