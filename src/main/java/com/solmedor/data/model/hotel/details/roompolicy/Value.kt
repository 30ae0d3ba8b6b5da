/*
 * Holds one room policy entry that Gson fills from JSON keys: an optional return amount, from and
 * to dates, a description and a room number. The parcel keeps values by position only, so
 * writeToParcel and createFromParcel must use the same field order.
 */
package com.solmedor.data.model.hotel.details.roompolicy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("returnAmount")
    val returnAmount: Float? = null,
    @SerializedName("fromDate")
    val fromDate: String? = null,
    @SerializedName("toDate")
    val toDate: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("roomNo")
    val roomNo: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag goes first because a null Float can't be written: 12.5f writes 1 then 12.5, and
        // null writes only 0.
        returnAmount?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeString(description)
        parcel.writeString(roomNo)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                // A float is read only after a nonzero flag, and the private description comes
                // back as the fourth argument.
                return Value(
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }
}
