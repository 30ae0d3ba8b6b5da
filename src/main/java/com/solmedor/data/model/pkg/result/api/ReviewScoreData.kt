/*
 * Carries one review score entry (title, count and score, all nullable) from Gson into an Android
 * Parcel and back. The title is written as a plain string, while count and score each get an int
 * flag (0 null, 1 present) before the value. createFromParcel reads them back in that same order.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Review score with its title, count and score.
 */
data class ReviewScoreData(

    @SerializedName("title")
    val title: String?,

    @SerializedName("count")
    val count: Int?,

    @SerializedName("score")
    val score: Double?,

    ) : Parcelable {
    /**
     * An instance with all three fields null. It parcels as a null string and two 0 flags.
     */
    constructor() : this(
        title = null,
        count = null,
        score = null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // For example, count = 5 and score = 4.5 write 1, 5, 1, 4.5 after the title, while count =
        // null writes a single 0 and no value.
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count!!)
        }
        if (score == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(score!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReviewScoreData) return false

        if (title != other.title) return false
        if (count != other.count) return false
        if (score != other.score) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode returns 0 for null, so an instance with all fields null
        // hashes to 0.
        var result = title.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + score.hashCode()
        return result
    }

    override fun toString(): String =
        "ReviewScoreData(title=$title, count=$count, score=$score)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewScoreData> =
            object : Parcelable.Creator<ReviewScoreData> {
                override fun newArray(size: Int): Array<ReviewScoreData?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): ReviewScoreData {
                    val titleString = source.readString()
                    // The flag is read first, and the value itself is read only when the flag is
                    // nonzero, mirroring writeToParcel.
                    val countInt = if (source.readInt() == 0) null else source.readInt()
                    val scoreDouble = if (source.readInt() == 0) null else source.readDouble()
                    return ReviewScoreData(
                        title = titleString,
                        count = countInt,
                        score = scoreDouble
                    )
                }
            }
    }
}
