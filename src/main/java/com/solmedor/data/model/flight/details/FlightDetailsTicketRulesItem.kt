/*
 * Holds a numbered ticket-rule title and copies it through a Parcel as an Int followed by a
 * nullable string.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable

data class FlightDetailsTicketRulesItem(
    var id: Int = 0,
    var title: String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()) {
    }

    /**
     * Written in the same order the constructor reads them, id before title. The default id of 0
     * is written like any other value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightDetailsTicketRulesItem> {
        override fun createFromParcel(parcel: Parcel): FlightDetailsTicketRulesItem {
            return FlightDetailsTicketRulesItem(parcel)
        }

        override fun newArray(size: Int): Array<FlightDetailsTicketRulesItem?> {
            return arrayOfNulls(size)
        }
    }
}
