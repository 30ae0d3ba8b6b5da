/*
 * Holds the identifiers and device details sent in a startup call, named for JSON by Gson and
 * flattened into a Parcel as six strings. createFromParcel reads them back in the order
 * writeToParcel wrote them. Reordering only one of the two lists would silently swap fields.
 */
package com.solmedor.data.model.splash.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartupRequest(

	@SerializedName("perRunGuid")
	var perRunGuid: String? = null,

	@SerializedName("perInstallGuid")
	var perInstallGuid: String? = null,

	@SerializedName("appVersion")
	var appVersion: String? = null,

	@SerializedName("os")
	var os: String? = null,

	@SerializedName("modelName")
	var modelName: String? = null,

	@SerializedName("osVersion")
	var osVersion: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null, so no presence flags are needed, and readString gives null
		// back for those slots.
		parcel.writeString(perRunGuid)
		parcel.writeString(perInstallGuid)
		parcel.writeString(appVersion)
		parcel.writeString(os)
		parcel.writeString(modelName)
		parcel.writeString(osVersion)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<StartupRequest> {
		override fun createFromParcel(parcel: Parcel): StartupRequest {
			return StartupRequest(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<StartupRequest?> {
			return arrayOfNulls(size)
		}
	}
}
