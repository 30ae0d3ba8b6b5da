/*
 * Carries one hotel search result: the hotel list, a result filter and several counts and flags,
 * mapped from JSON by Gson and passed between Android components as a Parcel. writeToParcel and
 * the Parcel constructor must visit the seven fields in the same order with the same flag layout.
 * Nested Hotel and ResultFilter objects are written and read by their own Parcelable code in the
 * middle of this one stream, so any change to their layout shifts everything after them.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("hotels") var hotels: List<Hotel>? = null,
        @SerializedName("nightCounts") val nightCounts: Int? = null,
        @SerializedName("resultFilter") val resultFilter: ResultFilter? = null,
        @SerializedName("isDomestic") private val isDomestic: Boolean? = null,
        @SerializedName("resultUniqueID") private var resultUniqueID: String? = null,
        @SerializedName("counts") val counts: Int? = null,
        @SerializedName("isFinished") private var isFinished: Boolean? = null
) :  Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt().takeIf { it != 0 }?.let {
                        val size = parcel.readInt()
                        val list = ArrayList<Hotel>(size)
                        for (index in 0 until size) {
                                list.add(Hotel.CREATOR.createFromParcel(parcel))
                        }
                        list
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                        parcel.readInt()
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                        ResultFilter.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                        // Booleans are stored as int 1 or 0 after their flag, so true becomes 1, 1
                        // and false becomes 1, 0.
                        parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                        parcel.readInt()
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                        parcel.readInt() != 0
                }) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // each nullable value is preceded by a presence flag
                val hotelList = hotels
                if (hotelList == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(hotelList.size)
                        for (hotel in hotelList) {
                                hotel.writeToParcel(parcel, flags)
                        }
                }
                if (nightCounts == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(nightCounts)
                }
                if (resultFilter == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The filter's own fields follow its flag directly, so ResultFilter's
                        // reader must consume exactly what it writes here.
                        resultFilter.writeToParcel(parcel, flags)
                }
                if (isDomestic == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isDomestic) 1 else 0)
                }
                parcel.writeString(resultUniqueID)
                if (counts == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(counts)
                }
                val finished = isFinished
                if (finished == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (finished) 1 else 0)
                }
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
