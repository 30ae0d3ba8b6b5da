/*
 * Carries the result of a product-price check, decoded from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the CREATOR share one fixed order: isEmpty
 * as an int, message and resultTHotelOfferId as generic values, three strings, then priceChanged
 * last.
 */
package com.solmedor.data.model.order.confirmProduct.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultProductPrice(
    @SerializedName("isEmpty") val isEmpty: Boolean,
    @SerializedName("message") val message: Any,
    @SerializedName("resultOfferId") val resultOfferId: String,
    @SerializedName("resultTHotelOfferId") private val resultTHotelOfferId: Any,
    @SerializedName("searchKey") val searchKey: String,
    @SerializedName("selectedId") val selectedId: String
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not part of equals, hashCode or copy; the CREATOR
     * restores it after construction, which the private setter allows because the companion object
     * sits inside the class.
     */
    @SerializedName("priceChanged")
    var priceChanged: Boolean? = false
        private set

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultProductPrice> {
            // The !! on readValue makes a null message or resultTHotelOfferId throw while the
            // parcel is read.
            override fun createFromParcel(parcel: Parcel) = ResultProductPrice(
                parcel.readInt() != 0,
                parcel.readValue(ResultProductPrice::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readValue(ResultProductPrice::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            ).apply {
                priceChanged = parcel.readValue(ResultProductPrice::class.java.classLoader) as Boolean?
            }
            override fun newArray(size: Int) = arrayOfNulls<ResultProductPrice?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeValue(message)
        parcel.writeString(resultOfferId)
        parcel.writeValue(resultTHotelOfferId)
        parcel.writeString(searchKey)
        parcel.writeString(selectedId)
        parcel.writeValue(priceChanged)
    }

    override fun describeContents(): Int {
        return 0
    }

}
