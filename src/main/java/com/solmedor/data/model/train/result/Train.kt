/*
 * Holds one train result: an id, a type id, a GUID, a one-way flag and an optional list of
 * segments. Every field is nullable, so any of them can be absent. Each nullable Int or Boolean is
 * parcelled as a presence int followed by its value. The segment list is parcelled as presence,
 * then size, then each TrainSegment in its own format, and the Parcel constructor reads all of
 * this back in the same order.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Train(
    @SerializedName("trainID")
    val trainID: String?,
    @SerializedName("trainTypeID")
    private val trainTypeID: Int?,
    @SerializedName("trainGUID")
    private val trainGUID: String?,
    @SerializedName("oneWay")
    private val oneWay: Boolean?,
    @SerializedName("segmentList")
    val segmentList: ArrayList<TrainSegment>?
) : Parcelable {
    /**
     * Gives an empty train with every field null.
     */
    constructor() : this(null, null, null, null, null)

    /**
     * Kotlin evaluates these arguments left to right, and that keeps the reads in write order. For
     * example, trainTypeID null is written as 0 before the GUID, and oneWay true as 1, 1 after it.
     * On reading, the 0 yields null without consuming a value, and then 1 marks the flag present
     * and the next 1 makes it true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // Reads the size, then exactly that many segments. Each segment is decoded by
            // TrainSegment.CREATOR from the current parcel position.
            val size = parcel.readInt()
            val segments = ArrayList<TrainSegment>(size)
            for (i in 0 until size) {
                segments.add(TrainSegment.CREATOR.createFromParcel(parcel))
            }
            segments
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trainID)
        if(trainTypeID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // trainTypeID is a val checked for null just above, so the compiler smart-casts it to
            // Int here.
            parcel.writeInt(trainTypeID)
        }
        parcel.writeString(trainGUID)
        if (oneWay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (oneWay) 1 else 0)
        }
        // An empty list is written as 1, 0 and comes back empty rather than null.
        if (segmentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segmentList.size)
            segmentList.forEach { segment ->
                segment.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Train> {
        override fun createFromParcel(parcel: Parcel): Train {
            return Train(parcel)
        }

        override fun newArray(size: Int): Array<Train?> {
            return arrayOfNulls(size)
        }
    }
}
