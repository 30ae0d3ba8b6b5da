/*
 * Models a response holding errors, warnings and a list of DataX entries, filled by Gson through
 * the SerializedName keys, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the three lists in a fixed order: errors, warnings, then data.
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one side must
 * be mirrored on the other.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlightPolicyResponse(

	@field:SerializedName("errors")
	private val errors: List<Any?>? = null,

	@field:SerializedName("warnings")
	private val warnings: List<Any?>? = null,

	@field:SerializedName("data")
	val data: List<DataX>? = null
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each list is written as a presence flag, then its size and elements
		if (errors == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(errors.size)
			for (item in errors) {
				// writeValue tags each untyped element with its type, so readValue can rebuild it.
				parcel.writeValue(item)
			}
		}
		if (warnings == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(warnings.size)
			for (item in warnings) {
				parcel.writeValue(item)
			}
		}
		if (data == null) {
			parcel.writeInt(0)
			// Returning here is safe only because data is the last field written.
			return
		}
		parcel.writeInt(1)
		parcel.writeInt(data.size)
		// Each DataX element gets its own null flag before its own encoding, so data = [x, null]
		// writes 1, 2, 1, the fields of x, then 0.
		for (item: DataX? in data) {
			if (item == null) {
				parcel.writeInt(0)
				continue
			}
			parcel.writeInt(1)
			item.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<FlightPolicyResponse> {
		override fun createFromParcel(parcel: Parcel): FlightPolicyResponse {
			val errors = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<Any?>(size)
				for (index in 0 until size) {
					// The class loader lets readValue resolve any Parcelable element types.
					list.add(parcel.readValue(FlightPolicyResponse::class.java.classLoader))
				}
				list
			}
			val warnings = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<Any?>(size)
				for (index in 0 until size) {
					list.add(parcel.readValue(FlightPolicyResponse::class.java.classLoader))
				}
				list
			}
			val data = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<DataX?>(size)
				for (index in 0 until size) {
					// Reads the per-element flag written by writeToParcel before delegating to
					// DataX.
					list.add(if (parcel.readInt() == 0) null else DataX.CREATOR.createFromParcel(parcel))
				}
				list
			}
			// The list is built as List<DataX?> to hold per-element nulls, so it must be cast to
			// the declared type.
			@Suppress("UNCHECKED_CAST")
			return FlightPolicyResponse(errors, warnings, data as List<DataX>?)
		}

		override fun newArray(size: Int): Array<FlightPolicyResponse?> {
			return arrayOfNulls(size)
		}
	}
}
