/*
 * Holds a titled score mapped from JSON by Gson and parcels it, guarding the nullable double with
 * a presence flag.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AverageReviewScore(
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("score")
	val score: Double? = null
) : Parcelable {

	private class AverageReviewScoreCreator : Parcelable.Creator<AverageReviewScore> {
		override fun createFromParcel(parcel: Parcel) =
            AverageReviewScore(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble()
			)
		override fun newArray(size: Int) = arrayOfNulls<AverageReviewScore>(size)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		// Flag 0 alone means null; otherwise 1 precedes the value, so 4.5 writes 1 then 4.5, and
		// the creator reads the flag before any double.
		if (score == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeDouble(score)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AverageReviewScore> = AverageReviewScoreCreator()
	}
}
