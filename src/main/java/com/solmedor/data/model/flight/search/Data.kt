/*
 * Holds one flight search result payload that Gson maps from JSON by the SerializedName keys, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel writes each
 * nullable field behind an int flag (1 present, 0 null), and the private constructor reads the
 * fields back in exactly that order. Nested FlightsGroupResult and ResultFilter objects are
 * handled by their own writeToParcel and CREATOR.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("flightsGroupResult") val flightsGroupResult: FlightsGroupResult? = null,
    @SerializedName("resultFilter") val resultFilter: ArrayList<ResultFilter>? = null,
    @SerializedName("resultUniqueID") val resultUniqueID: String? = null,
    @SerializedName("isDomestic") val isDomestic: Boolean? = null
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly; if one side changes alone, every later
     * field is read from the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { FlightsGroupResult.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            // The size follows the presence flag, so two filters are laid out as 1, 2 and then two
            // ResultFilter records.
            val size = parcel.readInt()
            ArrayList<ResultFilter>(size).apply {
                repeat(size) { add(ResultFilter.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flightsGroupResult?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        resultFilter?.let { filters ->
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (filter in filters) {
                filter.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(resultUniqueID)
        // Two ints keep null, false and true distinct: null writes 0, false writes 1,0, and true
        // writes 1,1.
        isDomestic?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
