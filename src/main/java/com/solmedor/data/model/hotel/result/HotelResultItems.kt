/*
 * Makes an ArrayList of HotelResultItem also a Parcelable. A parcel holds only the single int 1,
 * so an instance rebuilt from a parcel is empty whatever the original held.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable

class HotelResultItems() : ArrayList<HotelResultItem>(), Parcelable {

    constructor(parcel: Parcel) : this() {
        // only a marker int is stored; the items are not parcelled
        parcel.readInt()
    }

    /**
     * These overrides only forward to ArrayList and change no behavior.
     */
    override fun contains(element: HotelResultItem): Boolean = super.contains(element)

    override fun indexOf(element: HotelResultItem): Int = super.indexOf(element)

    override fun lastIndexOf(element: HotelResultItem): Int = super.lastIndexOf(element)

    override fun remove(element: HotelResultItem): Boolean = super.remove(element)

    override val size: Int get() = super.size

    override fun writeToParcel(parcel: Parcel, i: Int) = with(parcel) {
        // The Parcel constructor reads and drops this one int, which keeps any data that follows
        // it in the parcel aligned.
        writeInt(1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HotelResultItems> {
        override fun createFromParcel(parcel: Parcel): HotelResultItems {
            return HotelResultItems(parcel)
        }

        override fun newArray(size: Int): Array<HotelResultItems?> {
            return arrayOfNulls(size)
        }
    }
}
