/*
 * Pairs one hotel review with a list of flight reviews and marks the pair as Parcelable.
 */
package com.solmedor.data.model.reviewbook

import android.os.Parcel
import android.os.Parcelable

class FlightHotelReview() : Parcelable {
    /**
     * Both fields are lateinit, so they must be assigned before toString or any other read, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var hotelReview: HotelReview
    lateinit var flights: ArrayList<FlightReview>
    override fun toString(): String {
        return "FlightHotelReview(hotelReview=$hotelReview, flights=$flights)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FlightHotelReview> {
        override fun createFromParcel(parcel: Parcel): FlightHotelReview {
            parcel.readInt()
            return FlightHotelReview()

        }

        override fun newArray(size: Int): Array<FlightHotelReview?> {
            return arrayOfNulls(size)
        }
    }
}
