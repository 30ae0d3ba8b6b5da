/*
 * Parcelable update notice parsed from JSON by Gson, holding a force flag, a message, a url and a
 * version. The nullable flag needs a presence marker in the parcel, so writeToParcel and the
 * parcel constructor must agree on that layout.
 */
package com.solmedor.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Update(
    @SerializedName(value = "isForce")
    private val isForce: Boolean? = null,
    @SerializedName(value = "message")
    private val message: String? = null,
    @SerializedName(value = "url")
    private val url: String? = null,
    @SerializedName(value = "version")
    private val version: String? = null
) : Parcelable {
    /**
     * Must read the fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null flag; otherwise the flag value follows
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag layout: true writes 1 then 1, false writes 1 then 0, and null writes a lone 0. The
        // three strings follow in order.
        if (isForce != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isForce) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
        parcel.writeString(url)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Update> {
        override fun createFromParcel(parcel: Parcel): Update {
            return Update(parcel)
        }

        override fun newArray(size: Int): Array<Update?> {
            return arrayOfNulls(size)
        }
    }
}
