/*
 * Wraps the pre-factor of a transaction payment result and flattens it into the parcel with no
 * framing of its own.
 */
package com.solmedor.data.model.purchase.result.TransactionPayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FactorDetails(
    @SerializedName("preFactor")
    val preFactor: PreFactor
) : Parcelable {
    /**
     * PreFactor's bytes are read directly with its CREATOR because writeToParcel writes them
     * inline, with no class name or null marker, so preFactor must always be present.
     */
    constructor(parcel: Parcel) : this(
        PreFactor.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String {
        return "FactorDetails( preFactor=$preFactor)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        preFactor.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FactorDetails> {
        override fun createFromParcel(parcel: Parcel): FactorDetails {
            return FactorDetails(parcel)
        }

        override fun newArray(size: Int): Array<FactorDetails?> {
            return arrayOfNulls(size)
        }
    }
}
