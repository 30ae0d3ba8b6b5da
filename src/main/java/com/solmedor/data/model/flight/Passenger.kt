/*
 * Carries the adult, child and infant counts of a search and rebuilds them from a Parcel in the
 * order they were written.
 */
package com.solmedor.data.model.flight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Passenger counts of a flight search, parcelled as three ints in this order. */
class Passenger(
    @SerializedName("adults") var adults: Int = 0,
    @SerializedName("children") var children: Int = 0,
    @SerializedName("infants") var infants: Int = 0
) : Parcelable {
    /**
     * createFromParcel reads adults, children, infants in this order; swapping two writes would
     * silently swap the counts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(infants)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<Passenger> {
        override fun createFromParcel(parcel: Parcel): Passenger =
            Passenger(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Passenger?> = arrayOfNulls(size)
    }
}
