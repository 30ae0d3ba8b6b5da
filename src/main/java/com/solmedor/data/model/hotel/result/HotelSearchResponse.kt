/*
 * Wraps a search response's errors, warnings and nested Data payload so it can be passed around as
 * a Parcel. Each of the three fields is written as a 0/1 presence flag followed by its content,
 * and createFromParcel reads them in the same order. The two lists are untyped, so their elements
 * go through writeValue and readValue, which record each value's type alongside it.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelSearchResponse(
    @SerializedName("errors")
    private val errors: List<Any?>? = null,
    @SerializedName("warnings")
    private val warnings: List<Any?>? = null,
    @SerializedName("data")
    private var data: Data? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many readValue calls
            // to make; an empty list writes 1 then 0, while null writes only 0.
            dest.writeInt(errors.size)
            for (item in errors) {
                dest.writeValue(item)
            }
        }
        if (warnings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(warnings.size)
            for (item in warnings) {
                dest.writeValue(item)
            }
        }
        val currentData = data
        if (currentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelSearchResponse> {
        override fun createFromParcel(parcel: Parcel): HotelSearchResponse {
            val errors: ArrayList<Any?>?
            if (parcel.readInt() == 0) {
                errors = null
            } else {
                val size = parcel.readInt()
                errors = ArrayList(size)
                for (index in 0 until size) {
                    // The class loader is passed so that readValue can rebuild elements whose
                    // classes it must load, such as Parcelable objects written by writeValue.
                    errors.add(parcel.readValue(HotelSearchResponse::class.java.classLoader))
                }
            }
            val warnings: ArrayList<Any?>?
            if (parcel.readInt() == 0) {
                warnings = null
            } else {
                val size = parcel.readInt()
                warnings = ArrayList(size)
                for (index in 0 until size) {
                    warnings.add(parcel.readValue(HotelSearchResponse::class.java.classLoader))
                }
            }
            // Data is read last because it was written last; its own creator consumes exactly the
            // fields that Data.writeToParcel produced.
            val data = if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null
            return HotelSearchResponse(errors, warnings, data)
        }

        override fun newArray(size: Int): Array<HotelSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
