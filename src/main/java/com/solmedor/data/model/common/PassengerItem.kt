/*
 * Carries one traveler's identity, contact, passport and room-placement details, and is
 * Serializable so the whole object can be passed along at once. The age category lives in one
 * private field that both the ageRange property and setPassengerType write, so whichever runs last
 * wins. It defaults to an adult passenger. Text fields start null, and the numeric fields start at
 * 0 or 1.
 */
package com.solmedor.data.model.common

import com.solmedor.data.model.enums.AgeRange
import com.solmedor.data.model.enums.AgeRangPassenger
import java.io.Serializable

class PassengerItem : Serializable
{
    var id = 0
    var genderText : String? = null
    var gender: Boolean? = null

    // Typed as the AgeRange interface so it can hold either a passenger or an insurance age
    // constant.
    private var passengerType: AgeRange = AgeRangPassenger.ADULT


    var firstName: String? = null
    var lastName: String? = null

    var birthday: String? = null
    var passportNumber: String? = null
    var passportExpiration: String? = null

    var mobile: String? = null
    var email: String? = null
    var nationalCode: String? = null
    var nationality: String? = null
    var nationalityText : String? = null


    var state = 1
    var stateDetail = 1
    var packRowRoomTypeID = 0
    var roomNo = 0
    var positionInHotel = 0


    // Read and written by the forms and the review screen under this name.
    var ageRange: AgeRange
        get() = passengerType
        set(value) {
            passengerType = value
        }

    // Code of the nationality picked by the passport scan (NationalityMatcher's second value).
    var nationalityCode: String? = null

    fun setPassengerType(passengerType: AgeRange)
    {
        this.passengerType = passengerType
    }

    override fun toString(): String
    {
        // nationalityCode does not appear in this string.
        return "PassengerItem(id=$id, genderText=$genderText, gender=$gender, passengerType=$passengerType, firstName=$firstName, lastName=$lastName, birthday=$birthday, passportNumber=$passportNumber, passportExpiration=$passportExpiration, mobile=$mobile, email=$email, nationalCode=$nationalCode, nationality=$nationality, nationalityText=$nationalityText, state=$state, stateDetail=$stateDetail, packRowRoomTypeID=$packRowRoomTypeID, roomNo=$roomNo, positionInHotel=$positionInHotel)"
    }


}
