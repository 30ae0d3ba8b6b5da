/*
 * Holds the access token, token type and expiry of a token reply, read through Gson names and
 * moved through a Parcel.
 */
package com.solmedor.data.model.splash.token

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetTokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("token_type")
    private val tokenType: String? = null,

    @SerializedName("expires_in")
    private val expiresIn: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accessToken)
		parcel.writeString(tokenType)
		// Presence flag (0 = null, 1 = present) followed by the value
		if (expiresIn == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(expiresIn)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetTokenResponse> {
		override fun createFromParcel(parcel: Parcel): GetTokenResponse {
			// Arguments are evaluated left to right, so the two strings are read before the flag.
			// The second readInt runs only when the flag is nonzero, so 1, 3600 gives 3600 and 0
			// gives null.
			return GetTokenResponse(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<GetTokenResponse?> {
			return arrayOfNulls(size)
		}
	}
}
