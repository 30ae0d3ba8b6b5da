/*
 * Carries two optional flow switches from the startup JSON, passengerDataEntry and paymentGetway,
 * and parcels them while keeping null distinct from false.
 */
package com.solmedor.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationFlow(
    @SerializedName("passengerDataEntry")
    private val passengerDataEntry: Boolean?,
    @SerializedName("paymentGetway")
    private val paymentGetway: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean? is written as a presence int, followed by a value int only when present: null
     * gives [0], true gives [1, 1], false gives [1, 0].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (passengerDataEntry != null) 1 else 0))
        if (passengerDataEntry != null)
            parcel.writeInt((if (passengerDataEntry) 1 else 0))
        parcel.writeInt((if (paymentGetway != null) 1 else 0))
        if (paymentGetway != null)
            parcel.writeInt((if (paymentGetway) 1 else 0))
    }

    constructor() : this(null, null)

    companion object CREATOR : Parcelable.Creator<ApplicationFlow> {
        override fun createFromParcel(parcel: Parcel): ApplicationFlow {
            // Kotlin evaluates the arguments left to right, so each presence int is read before
            // its value, matching the write order above.
            return ApplicationFlow(if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ApplicationFlow?> {
            return arrayOfNulls(size)
        }
    }

}
