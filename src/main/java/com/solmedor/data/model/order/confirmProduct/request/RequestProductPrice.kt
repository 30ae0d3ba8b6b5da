/*
 * Holds the eight string fields of a product-price request, mapped to JSON keys through Gson's
 * SerializedName, and carries them between Android components as a Parcelable. The CREATOR reads
 * strings back in exactly the order writeToParcel writes them, so both lists must change together.
 */
package com.solmedor.data.model.order.confirmProduct.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestProductPrice(
    @SerializedName("searchKey") var searchKey: String,
    @SerializedName("productId") var productId: String,
    @SerializedName("selectedId") var selectedId: String,
    @SerializedName("flightId") var flightId: String,
    @SerializedName("offerId") var offerId: String,
    @SerializedName("tHotelId") private var tHotelId: String,
    @SerializedName("tHotelSelectedId") private var tHotelSelectedId: String,
    @SerializedName("category") var category: String

)  : Parcelable{

    /**
     * The no-argument constructor delegates through the Byte overload, which fills all eight
     * fields with empty strings; the Byte value itself is never read.
     */
    constructor() : this(0.toByte())
    constructor(dummy: Byte) : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestProductPrice> {
            // Each readString result is forced non-null with !!, so a parcel holding a null string
            // here throws instead of building a request.
            override fun createFromParcel(parcel: Parcel) = RequestProductPrice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<RequestProductPrice?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
        parcel.writeString(productId)
        parcel.writeString(selectedId)
        parcel.writeString(flightId)
        parcel.writeString(offerId)
        parcel.writeString(tHotelId)
        parcel.writeString(tHotelSelectedId)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists the fields alphabetically rather than in constructor order, replacing the generated
     * data-class toString.
     */
    override fun toString(): String {
        return "(category=$category, flightId=$flightId, offerId=$offerId, productId=$productId, searchKey=$searchKey, selectedId=$selectedId, tHotelId=$tHotelId, tHotelSelectedId=$tHotelSelectedId)"
    }

}
