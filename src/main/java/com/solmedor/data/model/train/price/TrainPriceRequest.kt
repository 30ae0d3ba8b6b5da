/*
 * Bundles four string identifiers used to request a train price. Gson reads and writes them under
 * the annotated keys even though the properties are private. The same four strings travel through
 * a Parcel in a fixed order.
 */
package com.solmedor.data.model.train.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TrainPriceRequest(
    @SerializedName("searchKey")
    private val searchKey: String,
    @SerializedName("productId")
    private val productId: String,
    @SerializedName("selectedId")
    private val selectedId: String,
    @SerializedName("offerId")
    private val offerId: String
) : Parcelable {
    /**
     * A plain class has no generated toString, so this one spells out all four ids.
     */
    override fun toString(): String {
        return "TrainPriceRequest(searchKey='$searchKey', productId='$productId', selectedId='$selectedId', offerId='$offerId')"
    }

    /**
     * Reads the values in the order writeToParcel writes them. All four are strings, so swapping
     * two lines here would silently swap values rather than fail. The !! holds because the
     * properties are non-null and are never written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
        parcel.writeString(productId)
        parcel.writeString(selectedId)
        parcel.writeString(offerId)
    }

    companion object CREATOR : Parcelable.Creator<TrainPriceRequest> {
        override fun createFromParcel(parcel: Parcel): TrainPriceRequest {
            return TrainPriceRequest(parcel)
        }

        override fun newArray(size: Int): Array<TrainPriceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
