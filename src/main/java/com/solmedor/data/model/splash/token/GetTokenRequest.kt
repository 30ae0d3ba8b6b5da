/*
 * Holds the username, password, grant type, sign value and language for a token request under Gson
 * names. It copies them through a Parcel as five strings in a fixed order.
 */
package com.solmedor.data.model.splash.token

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetTokenRequest(
    @SerializedName("username") var username: String,
    @SerializedName("password") var password: String,
    @SerializedName("grant_type") var grantType: String,
    @SerializedName("sign") var sign: String,
    @SerializedName("language") var language: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(username)
		parcel.writeString(password)
		parcel.writeString(grantType)
		parcel.writeString(sign)
		parcel.writeString(language)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetTokenRequest> {
		override fun createFromParcel(parcel: Parcel): GetTokenRequest {
			// The fields are non-null, so each string read is asserted with !!. A parcel with null
			// in any slot throws NullPointerException here.
			return GetTokenRequest(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<GetTokenRequest?> {
			return arrayOfNulls(size)
		}
	}
}
