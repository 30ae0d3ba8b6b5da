/*
 * Describes one selectable filter option: its text, a second text, the server's selection state, a
 * count and extra detail. userSelected has no SerializedName, so Gson maps it under its property
 * name. The nullable selected and both booleans travel through the Parcel as ints.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultFilters(
    @SerializedName("text")
    var text: String?,
    @SerializedName("textFa")
    var textFa: String?,
    @SerializedName("selected")
    var selected: Boolean?,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("moreDetailText")
    private val moreDetailText: String?,
    var userSelected : Boolean
) : Parcelable {

    /**
     * Gives an empty option with null texts and selection, quantity 0 and userSelected false.
     */
    constructor() : this(null, null, null, 0, null,false)

    /**
     * Kotlin evaluates these arguments left to right, so the reads follow writeToParcel's order.
     * For selected, a leading 0 means null and no second int is read. Otherwise the next int gives
     * the value, where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textFa)
        // selected false is written as 1 then 0, and true as 1 then 1. Null is written as 0 alone.
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected!!) 1 else 0)
        }
        parcel.writeInt(quantity)
        parcel.writeString(moreDetailText)
        parcel.writeInt(if (userSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultFilters> {
        override fun createFromParcel(parcel: Parcel): ResultFilters {
            return ResultFilters(parcel)
        }

        override fun newArray(size: Int): Array<ResultFilters?> {
            return arrayOfNulls(size)
        }
    }
}
