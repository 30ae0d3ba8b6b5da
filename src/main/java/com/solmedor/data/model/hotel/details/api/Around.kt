/*
 * Holds a titled text entry mapped from JSON keys by Gson and carries it across Android parcels as
 * two strings.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Around(
	@SerializedName("title")
	private val title: String? = null,
	@SerializedName("descriptionInfo")
	private val descriptionInfo: String? = null
) : Parcelable {

	private class AroundCreator : Parcelable.Creator<Around> {
		/**
		 * Reads title then descriptionInfo, matching the write order in writeToParcel; swapping
		 * either side would swap the two fields.
		 */
		override fun createFromParcel(parcel: Parcel) = Around(parcel.readString(), parcel.readString())
		override fun newArray(size: Int) = arrayOfNulls<Around>(size)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(descriptionInfo)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Around> = AroundCreator()
	}
}
