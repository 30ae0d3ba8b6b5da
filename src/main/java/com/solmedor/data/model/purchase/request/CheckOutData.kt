/*
 * Identifies the bought search result and offer, and parcels them as six nullable strings in
 * constructor order.
 */
package com.solmedor.data.model.purchase.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The product part of a purchase request: which search result and offer is bought.
 */
data class CheckOutData(
    @SerializedName("product") var product: String? = null,
    @SerializedName("resultId") var resultId: String? = null,
    @SerializedName("offerId") var offerId: String? = null,
    @SerializedName("productKey") var productKey: String? = null,
    @SerializedName("searchId") var searchId: String? = null,
    @SerializedName("relatedId") var relatedId: String? = null
) : Parcelable {

    /**
     * createFromParcel reads back product, resultId, offerId, productKey, searchId and relatedId
     * in this order, so adding a field means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product)
        dest.writeString(resultId)
        dest.writeString(offerId)
        dest.writeString(productKey)
        dest.writeString(searchId)
        dest.writeString(relatedId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckOutData> = object : Parcelable.Creator<CheckOutData> {
            // Six readString calls in a row map onto the constructor by position, so a null
            // written for any field is restored as null.
            override fun createFromParcel(source: Parcel) = CheckOutData(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<CheckOutData?> = arrayOfNulls(size)
        }
    }
}
