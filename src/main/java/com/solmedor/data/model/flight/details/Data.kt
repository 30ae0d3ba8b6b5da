/*
 * Holds the flight-details payload that Gson fills from the JSON keys named in SerializedName, and
 * copies it into an Android Parcel and back. writeToParcel writes the fields in declaration order
 * and the Parcel constructor reads them in that same order, so the two must always change
 * together. CREATOR gives the framework access to the Parcel constructor. guid, adults, childs,
 * infants, baseFare and taxes are private, so outside code reads only segmentList, totalFare, the
 * three per-passenger totals and unitPrice.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("guid")
    private val guid: String? = null,
    @SerializedName("segmentList")
    val segmentList: List<Segment?>? = null,
    @SerializedName("adults")
    private val adults: Int? = null,
    @SerializedName("childs")
    private val childs: Int? = null,
    @SerializedName("infants")
    private val infants: Int? = null,
    @SerializedName("totalFare")
    val totalFare: Long? = null,
    @SerializedName("baseFare")
    private val baseFare: Int? = null,
    @SerializedName("taxes")
    private val taxes: Int? = null,
    @SerializedName("adlTotalFare")
    val adlTotalFare: Long = 0L,
    @SerializedName("chdTotalFare")
    val chdTotalFare: Long = 0L,
    @SerializedName("infTotalFare")
    val infTotalFare: Long = 0L,
    @SerializedName("unitPrice")
    val unitPrice: Long? = null
) : Parcelable {
    // Nullable values are stored as a 0/1 presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Segment?>().apply {
            // The count is written right after the list's presence flag, so an empty list writes a
            // count of 0 and comes back as an empty list, not as null.
            val size = parcel.readInt()
            for (index in 0 until size) {
                // Each element has its own flag, so [s1, null] goes out as 1, 2, 1, s1's fields, 0
                // and comes back with the null still in place. Segment's creator must read exactly
                // what segment.writeToParcel wrote.
                add(if (parcel.readInt() == 0) null else Segment.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString carries null by itself, so guid needs no presence flag.
        parcel.writeString(guid)
        if (segmentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segmentList.size)
            for (segment in segmentList) {
                if (segment == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    segment.writeToParcel(parcel, flags)
                }
            }
        }
        if (adults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adults)
        }
        if (childs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childs)
        }
        if (infants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(infants)
        }
        // totalFare is a Long and is written with writeLong, while baseFare and taxes use
        // writeInt. Each read in the constructor must use the same width. For example, a totalFare
        // of 1500 is written as flag 1 followed by an 8-byte long.
        if (totalFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalFare)
        }
        if (baseFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(baseFare)
        }
        if (taxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taxes)
        }
        // These three are non-null, so no flag is written. They must stay the three reads just
        // before unitPrice in the constructor.
        parcel.writeLong(adlTotalFare)
        parcel.writeLong(chdTotalFare)
        parcel.writeLong(infTotalFare)
        if (unitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unitPrice)
        }
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds the creator through a static field named CREATOR, and naming the
     * companion this way supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
