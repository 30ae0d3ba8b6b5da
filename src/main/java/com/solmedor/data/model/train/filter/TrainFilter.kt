/*
 * Holds a train search filter with four-slot index arrays for departure and arrival time, a
 * full-time value, and lists of chosen train types and lines. Every field is mutable and starts at
 * zero or empty.
 */
package com.solmedor.data.model.train.filter

import android.os.Parcel
import android.os.Parcelable

class TrainFilter() : Parcelable {
    //Departure Time
    var flightDepartTimeIndex: IntArray =
        intArrayOf(0, 0, 0, 0)
    var flightArrivalTimeIndex: IntArray =
        intArrayOf(0, 0, 0, 0)
    var trainFullTime = 0
    var trainType: ArrayList<String> = ArrayList()
    var trainLine: ArrayList<String> = ArrayList()

    /**
     * contentToString prints the array elements, while plain interpolation of an IntArray would
     * print only its identity.
     */
    override fun toString(): String {
        return "TrainFilter(flightDepartTimeIndex=${flightDepartTimeIndex.contentToString()}, " +
                "flightArrivalTimeIndex=${flightArrivalTimeIndex.contentToString()}, " +
                "trainFullTime=$trainFullTime, trainType=$trainType, trainLine=$trainLine)"
    }

    /**
     * Reads the one int that writeToParcel writes, which keeps the parcel position in step. No
     * field is read, so every field keeps its initial value.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainFilter> {
        override fun createFromParcel(parcel: Parcel): TrainFilter {
            return TrainFilter(parcel)
        }

        override fun newArray(size: Int): Array<TrainFilter?> {
            return arrayOfNulls(size)
        }
    }
}
