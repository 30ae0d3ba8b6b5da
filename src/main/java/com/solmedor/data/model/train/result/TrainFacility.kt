/*
 * Holds two facility flags that Gson fills from JSON keys and that are passed between Android
 * components through a Parcel. Each Boolean travels as an Int, 1 for true and 0 for false, written
 * and read in the same fixed order.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainFacility(
    @SerializedName("hasAirConditioning") private val hasAirConditioning: Boolean,
    @SerializedName("hasMedia") private val hasMedia: Boolean
) : Parcelable {
    //region Parcelable
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * The order must match the private constructor: air conditioning first, then media.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasAirConditioning) 1 else 0)
        parcel.writeInt(if (hasMedia) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainFacility> {
        override fun createFromParcel(parcel: Parcel): TrainFacility {
            return TrainFacility(parcel)
        }

        override fun newArray(size: Int): Array<TrainFacility?> {
            return arrayOfNulls(size)
        }
    }
    //endregion Parcelable

}
