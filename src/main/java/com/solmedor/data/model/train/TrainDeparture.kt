/*
 * Carries a departure's numeric id, time text and city name through a Parcel. The secondary
 * constructors give either an empty instance or one read back in write order.
 */
package com.solmedor.data.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainDeparture(
    private val id: Int,
    var departuresTime: String?,
    var departuresCityName: String?
) : Parcelable {
    /**
     * Gives an empty departure with id 0 and both texts null. The two vars can then be filled in
     * later.
     */
    constructor() : this(0, null, null)

    /**
     * The reads must stay int, string, string to match writeToParcel. A null time or city comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(departuresTime)
        parcel.writeString(departuresCityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainDeparture> {
        override fun createFromParcel(parcel: Parcel): TrainDeparture {
            return TrainDeparture(parcel)
        }

        override fun newArray(size: Int): Array<TrainDeparture?> {
            return arrayOfNulls(size)
        }
    }
}
