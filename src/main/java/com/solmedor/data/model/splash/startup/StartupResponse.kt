/*
 * Wraps a startup reply's error list, warning list and Data payload, which Gson fills and which is
 * carried between Android components as a Parcel. Both lists hold untyped elements, so each
 * element is written with writeValue and read with readValue. The reader follows the write order:
 * errors, warnings, then data, each behind a presence flag.
 */
package com.solmedor.data.model.splash.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartupResponse(

	@SerializedName("errors")
	private val errors: List<Any?>? = null,

	@SerializedName("warnings")
	private val warnings: List<Any?>? = null,

	@SerializedName("data")
	val data: Data? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	// Every nullable value is preceded by a presence flag: 0 = null, 1 = present.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (errors == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(errors.size)
			for (error in errors) {
				// writeValue tags each element with its type, so mixed types in one list come back
				// as written. It throws for types a Parcel cannot write.
				dest.writeValue(error)
			}
		}
		if (warnings == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(warnings.size)
			for (warning in warnings) {
				dest.writeValue(warning)
			}
		}
		if (data == null) {
			dest.writeInt(0)
			return
		}
		dest.writeInt(1)
		data.writeToParcel(dest, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StartupResponse> = object : Parcelable.Creator<StartupResponse> {
			override fun createFromParcel(source: Parcel): StartupResponse {
				var errors: ArrayList<Any?>? = null
				if (source.readInt() != 0) {
					val size = source.readInt()
					val list = ArrayList<Any?>(size)
					for (i in 0 until size) {
						// This class's loader lets readValue rebuild Parcelable elements whose
						// classes belong to the app.
						list.add(source.readValue(StartupResponse::class.java.classLoader))
					}
					errors = list
				}
				var warnings: ArrayList<Any?>? = null
				if (source.readInt() != 0) {
					val size = source.readInt()
					val list = ArrayList<Any?>(size)
					for (i in 0 until size) {
						list.add(source.readValue(StartupResponse::class.java.classLoader))
					}
					warnings = list
				}
				// After this flag, Data reads its own nested flags.
				val data = if (source.readInt() != 0) Data.CREATOR.createFromParcel(source) else null
				return StartupResponse(errors, warnings, data)
			}

			override fun newArray(size: Int): Array<StartupResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
