/*
 * Holds one carousel flight result as Gson fills it, a segment list and an AdlCost, and makes it
 * parcelable. writeToParcel writes a single int 1, and createFromParcel reads that int and returns
 * a new instance with default fields.
 */
package com.solmedor.data.model.flight.carouselFlight

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FlightObject() : Parcelable {

    @SerializedName("segmentList")
    private var segmentList = ArrayList<Any>()
    @SerializedName("adlCost")
    var adlCost: AdlCost? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    private class FlightObjectCreator : Parcelable.Creator<FlightObject> {
        override fun newArray(p0: Int): Array<FlightObject?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel): FlightObject {
            p0.readInt()
            return FlightObject()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightObject> = FlightObjectCreator()
    }
}
