/*
 * Has no fields; its Parcel form is one int 1, which createFromParcel reads and discards before it
 * returns a new instance, so the reads always match the writes for any enclosing writer.
 */
package com.solmedor.data.model.flight.carouselFlight

import android.os.Parcel
import android.os.Parcelable

class Passengers() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    private class PassengersCreator : Parcelable.Creator<Passengers> {
        override fun newArray(p0: Int): Array<Passengers?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel): Passengers {
            p0.readInt()
            return Passengers()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passengers> = PassengersCreator()
    }
}
