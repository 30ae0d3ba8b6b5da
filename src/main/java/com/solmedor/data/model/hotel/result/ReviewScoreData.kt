/*
 * Holds one review-score entry, a title with an optional count and an optional score, and parcels
 * them in that order, with a 0/1 flag in front of each nullable number.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewScoreData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("score")
    val score: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
            if (score == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Example: a title, a null count and a score of 8.5 write the title, then 0, then
                // 1 and 8.5; the reader sees the 0 and so reads no count.
                writeDouble(score)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewScoreData> {
        override fun createFromParcel(parcel: Parcel): ReviewScoreData {
            return ReviewScoreData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<ReviewScoreData?> {
            return arrayOfNulls(size)
        }
    }
}
