/*
 * Groups one train's adult, child, infant and total prices with its trainID, which Gson maps from
 * the JSON keys. Each nested price writes its own fields into the same Parcel, and the constructor
 * reads them back in the exact sequence writeToParcel uses. Any change to that order on one side
 * has to be made on the other too.
 */
package com.solmedor.data.model.train.result.trainPrice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DomesticTrainPriceItem(
    @SerializedName("adultPrice")
    val adultPrice: AdultPrice,
    @SerializedName("childPrice")
    val childPrice: ChildPrice,
    @SerializedName("infantPrice")
    val infantPrice: InfantPrice,
    @SerializedName("totalPrice")
    val totalPrice: TotalPrice,
    @SerializedName("trainID")
    val trainID: String
) : Parcelable {
    /**
     * The parcel holds four int-and-string pairs in the order adult, child, infant and total,
     * followed by the trainID string. Each CREATOR call reads one pair from the current position,
     * so swapping two calls would put one price's values into another.
     */
    constructor(parcel: Parcel) : this(
        AdultPrice.CREATOR.createFromParcel(parcel),
        ChildPrice.CREATOR.createFromParcel(parcel),
        InfantPrice.CREATOR.createFromParcel(parcel),
        TotalPrice.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    /**
     * Writes each nested price directly into this parcel rather than as a separate Parcelable,
     * which keeps the layout flat for the constructor to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        adultPrice.writeToParcel(parcel, flags)
        childPrice.writeToParcel(parcel, flags)
        infantPrice.writeToParcel(parcel, flags)
        totalPrice.writeToParcel(parcel, flags)
        parcel.writeString(trainID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomesticTrainPriceItem> {
            override fun createFromParcel(parcel: Parcel): DomesticTrainPriceItem {
                return DomesticTrainPriceItem(parcel)
            }

            override fun newArray(size: Int): Array<DomesticTrainPriceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
