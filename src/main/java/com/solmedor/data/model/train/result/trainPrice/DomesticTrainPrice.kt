/*
 * Wraps the list of per-train price items that Gson reads from the domesticTrainPriceItems key.
 * Parcelling writes the list length and then each item inline, so reading depends on that count
 * coming first.
 */
package com.solmedor.data.model.train.result.trainPrice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DomesticTrainPrice(
    @SerializedName("domesticTrainPriceItems")
    val domesticTrainPriceItems: List<DomesticTrainPriceItem>
) : Parcelable {
    /**
     * List(n) calls the item CREATOR n times in index order, so the items come back in their
     * written order. For example, a parcel with 2 followed by two items yields a two-element list,
     * and 0 yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { DomesticTrainPriceItem.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Items are written inline rather than with writeParcelable, so no class name is stored and
     * the reader must know the type is DomesticTrainPriceItem.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(domesticTrainPriceItems.size)
        for (item in domesticTrainPriceItems) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomesticTrainPrice> {
            override fun createFromParcel(parcel: Parcel): DomesticTrainPrice {
                return DomesticTrainPrice(parcel)
            }

            override fun newArray(size: Int): Array<DomesticTrainPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
