/*
 * Score is a Gson-mapped title with an optional minimum and maximum score that can also travel in
 * a Parcel. writeToParcel and the private Parcel constructor must use the same field order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Score
(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("minScore")
    val minScore: Double? = null,
    @SerializedName("maxScore")
    val maxScore: Double? = null
) :Parcelable
{
    // Reads title, then for each score a flag: 0 means null and no double follows, otherwise the
    // next double is the value.
    private constructor(`in`: Parcel) : this(
        title = `in`.readString(),

        minScore = (if ((`in`.readInt() == 0)) null else (`in`.readDouble())),

        maxScore = (if ((`in`.readInt() == 0)) null else (`in`.readDouble()))
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // For example, minScore null writes only 0, while minScore 4.5 writes 1 then 4.5.
        if (null == minScore) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minScore)
        }
        if (null == maxScore) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxScore)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Score> = object : Parcelable.Creator<Score> {
            override fun createFromParcel(source: Parcel): Score {
                return com.solmedor.data.model.hotel.result.Score(source)
            }

            override fun newArray(size: Int): Array<Score?> {
                return arrayOfNulls(size)
            }
        }
    }
}
