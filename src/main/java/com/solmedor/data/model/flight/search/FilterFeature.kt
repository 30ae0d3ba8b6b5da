/*
 * Holds one filter option with a label, a mutable nullable selected flag and an untyped detail
 * value, all mapped by Gson. Parcelling writes text, then a flag-prefixed selected value, then the
 * detail value through writeValue, and the private constructor reads them back in the same order.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterFeature(
    @SerializedName("text") val text: String? = null,
    @SerializedName("selected") var selected: Boolean? = null,
    @SerializedName("moreDetailText") private val moreDetailText: Any? = null
) : Parcelable {
    /**
     * moreDetailText is typed Any?, so it goes through writeValue/readValue with a type tag; a
     * value Parcel cannot marshal makes writeValue throw at runtime.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readValue(FilterFeature::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeValue(moreDetailText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterFeature> {
        override fun createFromParcel(parcel: Parcel): FilterFeature {
            return FilterFeature(parcel)
        }

        override fun newArray(size: Int): Array<FilterFeature?> {
            return arrayOfNulls(size)
        }
    }
}
