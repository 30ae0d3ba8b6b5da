/*
 * Models one cancellation rule of a package, with fields mapped from JSON keys by Gson and passed
 * between Android components as a Parcelable. Only descriptionEn is public; the other fields
 * appear outside the class only through the generated toString, equals and hashCode. The Any
 * fields go through writeValue and readValue, the strings through writeString and readString, and
 * returnAmount as an int, in one fixed order on both sides.
 */
package com.solmedor.data.model.packages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancellationRuleItem(
    @SerializedName("currency")
    private val currency: Any,
    @SerializedName("descriptionEn")
    val descriptionEn: String,
    @SerializedName("descriptionFa")
    private val descriptionFa: Any,
    @SerializedName("errors")
    private val errors: Any,
    @SerializedName("fromDate")
    private val fromDate: String,
    @SerializedName("resultKey")
    private val resultKey: Any,
    @SerializedName("returnAmount")
    private val returnAmount: Int,
    @SerializedName("roomNo")
    private val roomNo: Any,
    @SerializedName("toDate")
    private val toDate: String,
    @SerializedName("warningss")
    private val warningss: Any
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancellationRuleItem> {
            // Reads fields in the same order writeToParcel writes them; every readValue and
            // readString result is forced non-null, so a null field that writeValue stored makes
            // unparceling throw.
            override fun createFromParcel(parcel: Parcel) = CancellationRuleItem(
                parcel.readValue(CancellationRuleItem::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readValue(CancellationRuleItem::class.java.classLoader)!!,
                parcel.readValue(CancellationRuleItem::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readValue(CancellationRuleItem::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readValue(CancellationRuleItem::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readValue(CancellationRuleItem::class.java.classLoader)!!
            )
            override fun newArray(size: Int) = arrayOfNulls<CancellationRuleItem?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(currency)
        parcel.writeString(descriptionEn)
        parcel.writeValue(descriptionFa)
        parcel.writeValue(errors)
        parcel.writeString(fromDate)
        parcel.writeValue(resultKey)
        // returnAmount is a primitive Int, so it needs no null handling on either side.
        parcel.writeInt(returnAmount)
        parcel.writeValue(roomNo)
        parcel.writeString(toDate)
        parcel.writeValue(warningss)
    }

    override fun describeContents(): Int {
        return 0
    }

}
