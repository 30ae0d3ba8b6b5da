/*
 * Holds the search description returned with carousel results, filled by Gson through the
 * serialized names into private fields that only toString exposes. Its Parcel form is a single int
 * 1. createFromParcel reads that int and returns an instance whose fields are all defaults, so an
 * enclosing reader such as the response creator stays in step with the writer by consuming exactly
 * one int.
 */
package com.solmedor.data.model.flight.carouselFlight

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FlightSearchObject() : Parcelable {
    @SerializedName("searchKey")
    private var searchKey: String? = null
    @SerializedName("queryString")
    private var queryString: String? = null
    @SerializedName("queryUrl")
    private var queryUrl: String? = null
    /**
     * The JSON preferredClass and tripType numbers land in Float fields with a Value suffix;
     * toString prints them under the JSON names.
     */
    @SerializedName("preferredClass")
    private var preferredClassValue: Float = 0.toFloat()
    @SerializedName("preferredAirline")
    private var preferredAirline: String? = null
    @SerializedName("newQuery")
    private var newQuery: String? = null
    /**
     * Passengers is this package's own parcelable type, not the Passenger class that the request
     * uses.
     */
    @SerializedName("passengers")
    private var passengers: Passengers? = null
    @SerializedName("tripType")
    private var tripTypeValue: Float = 0.toFloat()
    @SerializedName("culture")
    private var culture: String? = null
    @SerializedName("flightSearchGeneratedKey")
    private var flightSearchGeneratedKey: String? = null
    /**
     * isDomestic and isArrival mirror the request's flags of the same names.
     */
    @SerializedName("isDomestic")
    private var isDomestic: Boolean = false
    @SerializedName("isArrival")
    private var isArrival: Boolean = false
    @SerializedName("departureKey")
    private var departureKey: String? = null
    @SerializedName("arrivalKey")
    private var arrivalKey: String? = null
    @SerializedName("currency")
    private var currency: String? = null

    override fun toString(): String {
        return "FlightSearchObject(searchKey=$searchKey, queryString=$queryString, queryUrl=$queryUrl, preferredClass=$preferredClassValue, preferredAirline=$preferredAirline, newQuery=$newQuery, passengers=$passengers, tripType=$tripTypeValue, culture=$culture, flightSearchGeneratedKey=$flightSearchGeneratedKey, isDomestic=$isDomestic, isArrival=$isArrival, departureKey=$departureKey, arrivalKey=$arrivalKey, currency=$currency)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    private class FlightSearchObjectCreator : Parcelable.Creator<FlightSearchObject> {
        override fun newArray(p0: Int): Array<FlightSearchObject?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel): FlightSearchObject {
            p0.readInt()
            return FlightSearchObject()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightSearchObject> = FlightSearchObjectCreator()
    }

}
