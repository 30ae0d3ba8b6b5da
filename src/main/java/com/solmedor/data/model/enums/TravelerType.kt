/*
 * Says whether traveler details belong to a flight or a train, each with a matching text value.
 * Parceling writes the constant's name rather than travelerType, and reading restores it with
 * valueOf. A null string fails at !!, and an unknown name throws.
 */
package com.solmedor.data.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class TravelerType(val travelerType : String) : Parcelable{

    Flight("Flight"),
    Train("Train");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TravelerType> {
        override fun createFromParcel(parcel: Parcel): TravelerType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TravelerType?> {
            return arrayOfNulls(size)
        }
    }

}
