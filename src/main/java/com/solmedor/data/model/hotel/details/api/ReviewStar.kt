/*
 * Holds one star-rating bucket with count, percent and starCount as nullable Ints, filled by Gson
 * and carried as a Parcelable. Each field is written as a presence flag, followed by its value
 * only when it is non-null. The private constructor reads the three fields back in the same order.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewStar(
        @SerializedName("count")
        val count: Int? = null,

        @SerializedName("percent")
        private val percent: Int? = null,

        @SerializedName("starCount")
        val starCount: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewStar> = object : Parcelable.Creator<ReviewStar> {
            override fun createFromParcel(source: Parcel): ReviewStar = ReviewStar(source)
            override fun newArray(size: Int): Array<ReviewStar?> = arrayOfNulls(size)
        }
    }

    /**
     * For example, count 12, percent null and starCount 5 are written as 1, 12, 0, 1, 5. Each flag
     * read decides whether the next int belongs to that field.
     */
    private constructor(source: Parcel) : this(
        count = if (source.readInt() == 0) null else source.readInt(),
        percent = if (source.readInt() == 0) null else source.readInt(),
        starCount = if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count)
        }
        if (percent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(percent)
        }
        if (starCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(starCount)
        }
    }
}
