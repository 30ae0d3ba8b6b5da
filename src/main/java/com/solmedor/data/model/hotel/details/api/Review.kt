/*
 * Models one hotel review that Gson fills from the JSON keys in the annotations, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order: id, then the six strings, then averageScore. Each
 * nullable Int gets a 0/1 presence flag first, so a null id takes one int and a set id takes two.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Review(
        @SerializedName("id")
        private val id: Int? = null,

        @SerializedName("submitName")
        val submitName: String? = null,

        @SerializedName("submitDate")
        val submitDate: String? = null,

        @SerializedName("content")
        val content: String? = null,

        @SerializedName("travelType")
        val travelType: String? = null,

        @SerializedName("travelSeason")
        val travelSeason: String? = null,

        @SerializedName("hotelPriceType")
        val priceType: String? = null,

        @SerializedName("averageScore")
        private val averageScore: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
            override fun createFromParcel(source: Parcel): Review = Review(source)
            override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the exact order writeToParcel writes. A flag of 0 means null and no value follows.
     * For example, the ints 1, 42 give id 42, while a single 0 gives null and the next read is
     * submitName.
     */
    private constructor(source: Parcel) : this(
        id = if (source.readInt() == 0) null else source.readInt(),
        submitName = source.readString(),
        submitDate = source.readString(),
        content = source.readString(),
        travelType = source.readString(),
        travelSeason = source.readString(),
        priceType = source.readString(),
        averageScore = if (source.readInt() == 0) null else source.readInt()
    )

    /**
     * Returns 0 because the parcel carries only ints and strings, with no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * with(dest) returns its block's value, which is Unit here and so matches the override.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(submitName)
        writeString(submitDate)
        writeString(content)
        writeString(travelType)
        writeString(travelSeason)
        writeString(priceType)
        if (averageScore == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(averageScore)
        }
    }
}
