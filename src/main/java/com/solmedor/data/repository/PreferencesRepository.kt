/*
 * Persists user settings as key/value pairs in the injected PreferenceStore, with each getter and
 * setter naming its key as a string literal. A setter and its matching getter must use the same
 * literal, since nothing else links them. String getters go through getStringOrEmpty, while
 * language reads with an explicit default. Keys come in parallel families (F and T suffixes, Train
 * variants, and Hotel, Package and Insurance readers) that are stored independently of one
 * another.
 */
package com.solmedor.data.repository

import com.solmedor.data.resource.preferences.PreferenceStore
import com.solmedor.data.resource.preferences.getStringOrEmpty
import javax.inject.Inject

/**
 * Repository for user preferences.
 */
class PreferencesRepository @Inject constructor(
    val preferences: PreferenceStore
) {

    /**
     * With no stored value this returns "fa"; setLanguage writes the same CURRENT_LANGUAGE key.
     */
    fun getLanguage() =
        preferences.getString(key = "CURRENT_LANGUAGE", defValue = "fa")

    fun setLanguage(language: String) =
        preferences.put(key = "CURRENT_LANGUAGE", value = language)

    /**
     * Reads CURRENT_BRANCH, the key setBranch writes.
     */
    fun getBranch() =
        getStringOrEmpty(preferenceStore = preferences, key = "CURRENT_BRANCH")

    fun setBranch(branch: String) = preferences.put(key = "CURRENT_BRANCH", value = branch)

    /**
     * Writes the RouteDataDomT key that isRouteDataDomT reads further down.
     */
    fun setRouteDataDomT(dataDom: Boolean) {
        preferences.put(key = "RouteDataDomT", value = dataDom)
    }
    fun setPreFactor(value: String){
        preferences.put(key = "PRE_FACTOR", value = value)
    }
    fun getPreFactor(): String{
        return getStringOrEmpty(preferenceStore = preferences, key = "PRE_FACTOR")
    }
    /**
     * Reads HAS_CHANGE_BRANCHE, a separate key from CURRENT_BRANCH, so calling setBranch does not
     * change this result.
     */
    fun hasBranchChanged(): Boolean{
        return preferences.getBoolean(key = "HAS_CHANGE_BRANCHE")
    }

    fun setTripTypeFlightHotel(isHotelWithFlight: Boolean){
        preferences.put(key = "tripTypeFlightHotel", value = isHotelWithFlight)
    }

    /**
     * F-suffixed keys form one set (value, short description, text, Dom flag); the T-suffixed
     * methods below mirror it with their own keys.
     */
    fun getRouteDataValueF(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataValueF")
    }

    fun setRouteDataValueF(value: String){
        preferences.put(key = "RouteDataValueF", value = value)
    }

    fun getRouteDataShortDescF(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataShortDescF")
    }

    /**
     * Train variants use their own keys, so writing RouteDataShortDescTrainF leaves
     * RouteDataShortDescF unchanged, and the reverse.
     */
    fun getRouteDataShortDescTrainF(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataShortDescTrainF")
    }

    fun setRouteDataShortDescF(value: String){
        preferences.put(key = "RouteDataShortDescF", value = value)
    }

    fun setRouteDataShortDescTrainF(value: String){
        preferences.put(key = "RouteDataShortDescTrainF", value = value)
    }

    fun getRouteDataTextF(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataTextF")
    }

    fun getRouteDataTextTrainF(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataTextTrainF")
    }

    fun setRouteDataTextF(value: String){
        preferences.put(key = "RouteDataTextF", value = value)
    }

    fun setRouteDataTextTrainF(value: String){
        preferences.put(key = "RouteDataTextTrainF", value = value)
    }

    fun isRouteDataDomF(): Boolean{
        return preferences.getBoolean(key = "RouteDataDomF")
    }

    fun setRouteDataDomF(boolean: Boolean){
        preferences.put(key = "RouteDataDomF" , value = boolean)
    }

    fun isRouteDataDomT(): Boolean{
        return preferences.getBoolean(key = "RouteDataDomT")
    }

    fun setCalenderDatePicker(value: String){
        preferences.put(key = "calenderDatePicker", value = value)
    }

    fun setFlightWay(value: String){
        preferences.put(key = "flightWay", value = value)
    }

    fun setTrainWay(value: String){
        preferences.put(key = "trainWay", value = value)
    }

    /**
     * This key is stored with an Int value, unlike the string settings around it.
     */
    fun setLastVersion(value: Int){
        preferences.put(key = "lastVersion", value = value)
    }

    /**
     * Same layout as the F set, using T-suffixed keys, so F and T values are kept apart.
     */
    fun getRouteDataValueT(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataValueT")
    }

    fun setRouteDataValueT(value: String){
        preferences.put(key = "RouteDataValueT", value = value)
    }

    fun getRouteDataShortDescT(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataShortDescT")
    }

    fun getRouteDataShortDescTrainT(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataShortDescTrainT")
    }

    fun setRouteDataShortDescT(value: String){
        preferences.put(key = "RouteDataShortDescT", value = value)
    }

    fun setRouteDataShortDescTrainT(value: String){
        preferences.put(key = "RouteDataShortDescTrainT", value = value)
    }

    fun getRouteDataTextT(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataTextT")
    }

    fun getRouteDataTextTrainT(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataTextTrainT")
    }

    fun setRouteDataTextT(value: String){
        preferences.put(key = "RouteDataTextT", value = value)
    }

    fun setRouteDataTextTrainT(value: String){
        preferences.put(key = "RouteDataTextTrainT", value = value)
    }

    /** Written by the from/to picker for hotel, package and insurance (FromToFragment). */
    fun <T> putPreference(key: String, value: T): T = preferences.put(key, value)

    /**
     * No setter in this class writes the Hotel, Package or Insurance keys; they are filled through
     * putPreference, so its key argument must match these literals exactly, e.g.
     * "RouteDataTextHotel".
     */
    fun getRouteDataTextHotel(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataTextHotel")
    }

    fun getRouteDataTextPackage(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataTextPackage")
    }

    fun getRouteDataLongDescHotel(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataLongDescHotel")
    }

    fun getRouteDataValueHotel(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataValueHotel")
    }

    fun getRouteDataValuePackage(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataValuePackage")
    }

    fun getRouteDataValueInsurance(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataValueInsurance")
    }

    fun getRouteDataTextInsurance(): String{
        return getStringOrEmpty(preferenceStore = preferences,key = "RouteDataTextInsurance")
    }

    /**
     * RouteDataValueTrainFrom and RouteDataValueTrainTo are separate from the F/T Train keys, so
     * setting one family does not affect the other.
     */
    fun setRouteDataValueTrainFrom(value: String){
        preferences.put(key = "RouteDataValueTrainFrom", value = value)
    }

    fun getRouteDataValueTrainFrom(): String{
        return getStringOrEmpty(preferenceStore = preferences, key = "RouteDataValueTrainFrom")
    }

    fun setRouteDataValueTrainTo(value: String){
        preferences.put(key = "RouteDataValueTrainTo", value = value)
    }

    fun getRouteDataValueTrainTo(): String{
        return getStringOrEmpty(preferenceStore = preferences, key = "RouteDataValueTrainTo")
    }
}
