/*
 * Bundles a list of FlightsGroup entries, separate departure and arrival FlightSegment lists,
 * passenger counts and a one-way flag, filled by Gson and passed between components as a
 * Parcelable. writeToParcel emits each field in declaration order with a 0/1 presence flag ahead
 * of it, and createFromParcel consumes the same sequence to rebuild the object. Each list is
 * written as flag, size, then a flag plus the element's own parcel data per entry, so every
 * FlightSegment's full layout is nested inside this parcel. The reader and writer must be edited
 * together.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.flighthotel.changeflight.FlightsGroup
import com.google.gson.annotations.SerializedName

data class FlightsGroupResult(
        @SerializedName("flightsGroup")
        var flightsGroup: List<FlightsGroup>? = null,
        @SerializedName("departureFlightsGroup")
        val departureFlightsGroup: List<FlightSegment>? = null,
        @SerializedName("arrivalFlightsGroup")
        val arrivalFlightsGroup: List<FlightSegment>? = null,
        @SerializedName("adults")
        private val adults: Int? = null,
        @SerializedName("childs")
        private val childs: Int? = null,
        @SerializedName("infants")
        private val infants: Int? = null,
        @SerializedName("oneWay")
        var oneWay: Boolean? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FlightsGroupResult> {
        override fun createFromParcel(parcel: Parcel): FlightsGroupResult {
            // The three lists are read in the order flightsGroup, departureFlightsGroup,
            // arrivalFlightsGroup; a mismatch with the writer would make one list's bytes be
            // parsed as another's.
            return FlightsGroupResult(
                if (parcel.readInt() == 0) null else mutableListOf<FlightsGroup?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0)
                                null
                            else
                                FlightsGroup.createFromParcel(parcel)
                        )
                    }
                } as List<FlightsGroup>,
                if (parcel.readInt() == 0) null else mutableListOf<FlightSegment?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0)
                                null
                            else
                                FlightSegment.createFromParcel(parcel)
                        )
                    }
                } as List<FlightSegment>,
                if (parcel.readInt() == 0) null else mutableListOf<FlightSegment?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0)
                                null
                            else
                                FlightSegment.createFromParcel(parcel)
                        )
                    }
                } as List<FlightSegment>,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            )
        }

        /**
         * The framework calls this to allocate typed arrays when unparceling arrays of this class;
         * every slot starts as null.
         */
        override fun newArray(size: Int): Array<FlightsGroupResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because flightsGroup and oneWay are var properties, the compiler cannot smart-cast them
     * after the null check, so !! is applied to them; the val lists need no such operator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (flightsGroup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(flightsGroup!!.size)
            for (e in flightsGroup!!) {
                if (e == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        if (departureFlightsGroup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(departureFlightsGroup.size)
            for (e in departureFlightsGroup) {
                if (e == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        if (arrivalFlightsGroup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(arrivalFlightsGroup.size)
            for (e in arrivalFlightsGroup) {
                if (e == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        // Passenger counts follow the lists and precede oneWay; each is flag then value, so adults
        // = 2 becomes 1, 2 and a missing infants count becomes 0.
        if (adults == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(adults)
        }
        if (childs == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(childs)
        }
        if (infants == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(infants)
        }
        // oneWay takes two ints: presence, then 1 for true or 0 for false.
        if (oneWay == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (oneWay!!) 1 else 0)
        }
    }
}
