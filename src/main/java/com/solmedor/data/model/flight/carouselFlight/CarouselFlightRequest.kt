/*
 * Carries a flight search request that Gson maps through the serialized names and that Android can
 * pass in a Parcel. writeToParcel writes the fields in a fixed order and puts a 0/1 presence int
 * before each nullable object field. The creator reads them back in exactly that order, so any
 * field change must be made on both sides. Segments are written and read by FlightSearchSegment,
 * and the passenger by Passenger.
 */
package com.solmedor.data.model.flight.carouselFlight

import android.os.Parcel
import android.os.Parcelable

import com.solmedor.data.model.flight.Passenger
import com.google.gson.annotations.SerializedName

data class CarouselFlightRequest(
    @SerializedName("flightSearchSegments")
    var flightSearchSegments: ArrayList<FlightSearchSegment>? = null,
    @SerializedName("preferredClass")
    var preferredClass: String? = null,
    @SerializedName("passenger")
    var passenger: Passenger? = null,
    @SerializedName("tripType")
    var tripType: String? = null,
    @SerializedName("culture")
    var culture: String? = null,
    @SerializedName("isDomestic")
    var isDomestic: Boolean = false,
    @SerializedName("isArrival")
    var isArrival: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(flightSearchSegments == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many segments to read; for
            // example, two segments write 1, then 2, then each segment's int and three strings.
            parcel.writeInt(flightSearchSegments!!.size)
            flightSearchSegments!!.forEach {
                it.writeToParcel(parcel , flags)
            }
        }

        // Strings need no presence marker because writeString and readString carry null
        // themselves.
        parcel.writeString(preferredClass)

        if(passenger == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            passenger!!.writeToParcel(parcel,flags)
        }

        parcel.writeString(tripType)
        parcel.writeString(culture)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isDomestic) 1 else 0)
        parcel.writeInt(if (isArrival) 1 else 0)
    }

    private class CarouselFlightRequestCreator : Parcelable.Creator<CarouselFlightRequest> {
        override fun newArray(p0: Int): Array<CarouselFlightRequest?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel): CarouselFlightRequest {
            val readIsNull = p0.readInt()

            var list : ArrayList<FlightSearchSegment>? = null

            // An empty list still writes marker 1 and size 0, so it comes back as an empty list,
            // not as null.
            if(readIsNull != 0){
                val listSize = p0.readInt()
                list = ArrayList(listSize)

                for (i in 0 until listSize){
                    list.add(FlightSearchSegment.CREATOR.createFromParcel(p0))
                }
            }

            val preferredClass = p0.readString()

            val passengerIsNull = p0.readInt()
            var passenger : Passenger? = null

            if(passengerIsNull != 0){
                passenger = Passenger.CREATOR.createFromParcel(p0)
            }

            val tripType = p0.readString()
            val culture = p0.readString()
            val isDomestic = p0.readInt() != 0
            val isArrival = p0.readInt() != 0

            return CarouselFlightRequest(
                flightSearchSegments = list,
                preferredClass = preferredClass,
                passenger = passenger,
                tripType = tripType,
                culture = culture,
                isDomestic = isDomestic,
                isArrival = isArrival
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselFlightRequest> = CarouselFlightRequestCreator()
    }
}
