/*
 * Holds carousel results, a map from Date to FlightObject plus the search object that produced
 * them, and moves them through a Parcel. Each nullable part is preceded by a 0/1 presence int, and
 * the map is also preceded by its size. The creator reads everything back in the same order.
 */
package com.solmedor.data.model.flight.carouselFlight

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class CarouselFlightResponse(
    @SerializedName("flights")
    val flights: HashMap<Date, FlightObject>? = null ,
    @SerializedName("flightSearchObject")
    private val flightSearchObject: FlightSearchObject? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(flights == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(flights.size)

            val set = flights.entries.iterator()

            for(entry in set){
                // Each key is written as a Serializable just before its value, so reading
                // alternates key then value; the entry order follows HashMap iteration and has no
                // meaning, since the reader fills a HashMap again.
                parcel.writeSerializable(entry.key)
                entry.value.writeToParcel(parcel , flags)
            }
        }

        if(flightSearchObject == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            flightSearchObject.writeToParcel(parcel , flags)
        }
    }

    private class CarouselFlightResponseCreator : Parcelable.Creator<CarouselFlightResponse> {
        override fun newArray(p0: Int): Array<CarouselFlightResponse?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel): CarouselFlightResponse {
            val mapIsNull = p0.readInt()

            var flights : HashMap<Date , FlightObject>? = null

            if(mapIsNull != 0){
                val size = p0.readInt()
                flights = HashMap(size)

                for (i in 0 until size){
                    // The cast relies on every key having been written by writeToParcel as a Date;
                    // two equal keys would collapse into one entry, but a map writer cannot
                    // produce them.
                    flights[p0.readSerializable() as Date] = FlightObject.CREATOR.createFromParcel(p0)
                }
            }

            val searchIsNull = p0.readInt()

            var flightSearch : FlightSearchObject? = null

            if(searchIsNull != 0) flightSearch = FlightSearchObject.CREATOR.createFromParcel(p0)

            return CarouselFlightResponse(
                flights = flights,
                flightSearchObject = flightSearch
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselFlightResponse> = CarouselFlightResponseCreator()
    }
}
