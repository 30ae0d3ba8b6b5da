/*
 * Carries the update, config and branch list of a startup reply, filled by Gson through the
 * serialized names and passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order (update, config, branches),
 * since the parcel holds no field tags. Nested objects are written by their own writeToParcel and
 * rebuilt by their own CREATOR.
 */
package com.solmedor.data.model.splash.startup

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.model.startup.Branche
import com.solmedor.model.startup.Config
import com.solmedor.model.startup.Update
import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("update")
	private val update: Update? = null,

	@SerializedName("config")
	val config: Config? = null,

	@SerializedName("branches")
	val branches: List<Branche?>? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	// Every nullable value is preceded by a presence flag: 0 = null, 1 = present.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (update == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			update.writeToParcel(dest, flags)
		}
		if (config == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			config.writeToParcel(dest, flags)
		}
		if (branches == null) {
			dest.writeInt(0)
			return
		}
		dest.writeInt(1)
		// The size goes ahead of the elements so the reader can size its list. Each element then
		// gets its own flag, so null entries survive: [a, null] writes 1, 2, 1, a, 0.
		dest.writeInt(branches.size)
		for (branche in branches) {
			if (branche == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				branche.writeToParcel(dest, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
			override fun createFromParcel(source: Parcel): Data {
				// Each read takes the flag first, and a 0 flag means no bytes of the nested object
				// follow.
				val update = if (source.readInt() == 0) null else Update.CREATOR.createFromParcel(source)
				val config = if (source.readInt() == 0) null else Config.CREATOR.createFromParcel(source)
				var branches: ArrayList<Branche?>? = null
				if (source.readInt() != 0) {
					val size = source.readInt()
					val list = ArrayList<Branche?>(size)
					for (i in 0 until size) {
						list.add(if (source.readInt() == 0) null else Branche.CREATOR.createFromParcel(source))
					}
					branches = list
				}
				return Data(update, config, branches)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
}
