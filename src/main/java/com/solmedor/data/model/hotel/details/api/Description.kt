/*
 * Holds a titled description mapped from JSON by Gson and parcels it as two nullable strings.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Description(
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("descriptionInfo")
	val descriptionInfo: String? = null
) : Parcelable {

	private class DescriptionCreator : Parcelable.Creator<Description> {
		/**
		 * Reads title then descriptionInfo in write order; a null written by writeString comes
		 * back as null, so absent fields survive the round trip.
		 */
		override fun createFromParcel(parcel: Parcel) =
            Description(
				parcel.readString(),
				parcel.readString()
			)
		override fun newArray(size: Int) = arrayOfNulls<Description>(size)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(descriptionInfo)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Description> = DescriptionCreator()
	}
}
