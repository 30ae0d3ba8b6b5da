/*
 * Holds one flight segment's data (ids, stops, fare, seats, departure and arrival details) that
 * Gson fills from the JSON keys in @SerializedName, and lets it move between Android components as
 * a Parcelable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Nullable numbers and lists are preceded by an int flag, 0 for null and 1 for present,
 * while strings rely on Parcel's own null handling. Nested KeyIDSet and FlightStop entries are
 * written and read inline in the same parcel through their own Parcelable code.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlightSegment(
        @SerializedName("key")
        val key: Int? = null,
        @SerializedName("keyIDSet")
        val keyIDSet: List<KeyIDSet>? = null,
        @SerializedName("flightStopList")
        val flightStopList: List<FlightStop>? = null,
        @SerializedName("accountID")
        private val accountID: String? = null,
        @SerializedName("guid")
        val guid: String? = null,
        @SerializedName("remainSeats")
        val remainSeats: Int? = null,
        @SerializedName("totalFare")
        val totalFare: Long? = null,
        @SerializedName("nonRefundable")
        private val nonRefundable: Boolean? = null,
        @SerializedName("sourceDepartureCityName")
        val sourceDepartureCityName: String? = null,
        @SerializedName("sourceDepartureAirportCode")
        val sourceDepartureAirportCode: String? = null,
        @SerializedName("sourceAirlineCode")
        val sourceAirlineCode: String? = null,
        @SerializedName("sourceAirlineName")
        val sourceAirlineName: String? = null,
        @SerializedName("sourceTime")
        val sourceTime: String? = null,
        @SerializedName("destinationArrivalTime")
        val destinationArrivalTime: String? = null,
        @SerializedName("destinationArrivalCityName")
        val destinationArrivalCityName: String? = null,
        @SerializedName("destinationArrivalAirportCode")
        val destinationArrivalAirportCode: String? = null,
        @SerializedName("cabinClassName")
        val cabinClassName: String? = null,
        @SerializedName("durationTime")
        val durationTime: String? = null

) : Parcelable {
    // Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
    // requires for rebuilding instances.
    companion object CREATOR : Parcelable.Creator<FlightSegment> {
        override fun createFromParcel(parcel: Parcel): FlightSegment {
            // Arguments are read positionally in constructor order, which equals the write order;
            // each readInt() consumes the next value, so one missing or extra read shifts every
            // field after it.
            return FlightSegment(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else mutableListOf<KeyIDSet?>().apply {
                    // The until range is built once, so the element count is read a single time
                    // before the loop, and each element then starts with its own 0/1 flag; a list
                    // of two entries arrives as 1, 2, 1, <entry>, 1, <entry>.
                    for (i in 0 until parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0)
                                null
                            else
                                KeyIDSet.createFromParcel(parcel)
                        )
                    }
                } as List<KeyIDSet>,
                if (parcel.readInt() == 0) null else mutableListOf<FlightStop?>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0)
                                null
                            else
                                FlightStop.createFromParcel(parcel)
                        )
                    }
                } as List<FlightStop>,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlightSegment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in declaration order to match createFromParcel; key = 7 becomes the ints 1, 7,
    // while a null key becomes just 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (key == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(key)
        }
        if (keyIDSet == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many flag/element pairs
            // follow; an empty list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(keyIDSet.size)
            for (e in keyIDSet) {
                if (e == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        if (flightStopList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(flightStopList.size)
            for (e in flightStopList) {
                if (e == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        // accountID is private but still parceled; writeString stores null directly, so strings
        // need no separate flag.
        parcel.writeString(accountID)
        parcel.writeString(guid)
        if (remainSeats == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(remainSeats)
        }
        // totalFare is a Long, so its value goes through writeLong and is read back with readLong.
        if (totalFare == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(totalFare)
        }
        // nonRefundable takes two ints: the presence flag, then 1 for true or 0 for false; on
        // reading, any nonzero second value becomes true.
        if (nonRefundable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (nonRefundable) 1 else 0)
        }
        parcel.writeString(sourceDepartureCityName)
        parcel.writeString(sourceDepartureAirportCode)
        parcel.writeString(sourceAirlineCode)
        parcel.writeString(sourceAirlineName)
        parcel.writeString(sourceTime)
        parcel.writeString(destinationArrivalTime)
        parcel.writeString(destinationArrivalCityName)
        parcel.writeString(destinationArrivalAirportCode)
        parcel.writeString(cabinClassName)
        parcel.writeString(durationTime)

    }
}
