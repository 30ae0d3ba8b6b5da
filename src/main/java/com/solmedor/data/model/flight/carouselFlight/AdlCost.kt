package com.solmedor.data.model.flight.carouselFlight

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AdlCost() : Parcelable {
    @SerializedName("amount")
    var amount: Double = 0.0

    override fun describeContents(): Int = 0

    /**
     * Writes one int and then the amount; createFromParcel reads both and returns a new instance
     * with that amount, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeDouble(amount)
    }

    private class AdlCostCreator : Parcelable.Creator<AdlCost> {
        override fun newArray(p0: Int): Array<AdlCost?> {
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(p0: Parcel): AdlCost {
            p0.readInt()
            return AdlCost().apply { amount = p0.readDouble() }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdlCost> = AdlCostCreator()
    }
}
