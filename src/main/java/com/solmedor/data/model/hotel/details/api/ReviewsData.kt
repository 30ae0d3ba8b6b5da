/*
 * Gathers a hotel's review section: title, total count, score, a list of average review scores and
 * a list of Review items. Gson fills it from JSON, and Parcelable carries it. writeToParcel writes
 * title, count, score, averageReviewScores and reviews in that order, and the private constructor
 * reads them back the same way. Each list element is written by its own writeToParcel and read
 * back through its type's CREATOR, so the nested layouts must line up as well.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewsData(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("count")
        val count: Int? = null,

        @SerializedName("score")
        val score: Double? = null,

        @SerializedName("averageReviewScores")
        val averageReviewScores: ArrayList<AverageReviewScore>? = null,

        @SerializedName("reviews")
        val reviews: ArrayList<Review>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsData> = object : Parcelable.Creator<ReviewsData> {
            override fun createFromParcel(source: Parcel): ReviewsData = ReviewsData(source)
            override fun newArray(size: Int): Array<ReviewsData?> = arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a presence flag; lists then carry their size and the bare items
    private constructor(source: Parcel) : this(
        title = source.readString(),
        count = if (source.readInt() == 0) null else source.readInt(),
        score = if (source.readInt() == 0) null else source.readDouble(),
        averageReviewScores = if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<AverageReviewScore>(size).apply {
                // Each createFromParcel call consumes exactly one element's fields. After the
                // loop, the read position sits on the reviews flag. For example, the flag 1 and
                // size 2 are followed by two element payloads.
                repeat(size) { add(AverageReviewScore.CREATOR.createFromParcel(source)) }
            }
        },
        reviews = if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<Review>(size).apply {
                // Review.CREATOR calls Review's private Parcel constructor, which reads one
                // review's flags and strings.
                repeat(size) { add(Review.CREATOR.createFromParcel(source)) }
            }
        }
    )

    override fun describeContents() = 0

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
                writeDouble(score)
            }
            if (averageReviewScores == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(averageReviewScores.size)
                for (score in averageReviewScores) {
                    // Passes the same Parcel and flags, so each element's data follows the size
                    // directly in the stream.
                    score.writeToParcel(this, flags)
                }
            }
            // An empty list is written as 1 then 0 and is read back as an empty ArrayList, not
            // null. Only a null list writes the single 0 flag.
            if (reviews == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reviews.size)
                for (review in reviews) {
                    review.writeToParcel(this, flags)
                }
            }
        }
    }
}
