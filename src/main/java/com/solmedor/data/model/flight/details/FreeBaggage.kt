/*
 * Holds a segment's free baggage allowance, weight and pieces, each nullable. It is parceled as a
 * presence flag followed by the value, weight first.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FreeBaggage(

	@field:SerializedName("weight")
    val weight: Int? = null,

	@field:SerializedName("pieces")
    val pieces: Int? = null
):Parcelable{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each value is written as a presence flag followed by the value
		if (weight == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(weight)
		}
		if (pieces == null) {
			parcel.writeInt(0)
			// pieces is the last field written, so nothing follows its null flag.
			return
		}
		parcel.writeInt(1)
		parcel.writeInt(pieces)
	}

	companion object CREATOR : Parcelable.Creator<FreeBaggage> {
		override fun createFromParcel(parcel: Parcel): FreeBaggage {
			// The arguments read weight, then pieces, in write order; weight = 20 with pieces =
			// null is written as 1, 20, 0 and read back the same way.
			return FreeBaggage(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<FreeBaggage?> {
			return arrayOfNulls(size)
		}
	}
}
