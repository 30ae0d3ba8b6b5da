/*
 * Carries one flight's data for the review step: its type, a label, departure and arrival dates in
 * two forms, the search result item, and the identifiers used for the purchase.
 */
package com.solmedor.data.model.reviewbook

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.flight.search.FlightResultFromToItem

class FlightReview() : Parcelable {
    lateinit var flightType: FlightType
    /**
     * label starts empty and, unlike the lateinit date fields, can be read safely before it is
     * assigned.
     */
    var label = ""
    lateinit var dateDeparture: String
    lateinit var dateArrival: String
    lateinit var dateDepartureGregory: String
    lateinit var dateArrivalGregory: String

    /**
     * Stays null until a search result is attached, and toString prints it as null in that case.
     */
    var flight: FlightResultFromToItem? = null
    // Read by ReviewAndBookFragment for the purchase: the search's offer, the Gregorian travel
    // dates and the selling agency.
    var offerId: String? = null
    var departureDate: String? = null
    var returnDate: String? = null
    var agencyId: String? = null
    /**
     * Reading flightType or any of the four date fields here before they are set throws
     * UninitializedPropertyAccessException; label and the purchase fields are left out of the
     * output.
     */
    override fun toString(): String {
        return "FlightReview(flightType=$flightType, " +
                " dateDeparture='$dateDeparture', dateArrival='$dateArrival',"+
                " dateDepartureGregory='$dateDepartureGregory', dateArrivalGregory='$dateArrivalGregory',"+
                " flight=$flight)"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FlightReview> {
        override fun createFromParcel(parcel: Parcel): FlightReview {
            parcel.readInt()
            return FlightReview()

        }

        override fun newArray(size: Int): Array<FlightReview?> {
            return arrayOfNulls(size)
        }
    }
}
