/*
 * Holds one insurance offer that Gson fills from JSON through the SerializedName keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes, in this order, the
 * image URL, a presence flag and the price, four strings, and then a presence flag, a count and
 * each coverage in InsuranceCoverages' own format. CREATOR.createFromParcel must read in exactly
 * that order, because the parcel stores no field names. A change of order on one side must be made
 * on the other as well.
 */
package com.solmedor.data.model.insurance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Insurance(
    @SerializedName("insuranceImgURL"   ) val imageUrl       : String?                        = null,
    @SerializedName("insurancePrice"    ) val price          : Long?                          = null,
    @SerializedName("coverLimit"        ) val coverLimit     : String?                        = null,
    @SerializedName("insuranceID"       ) val insuranceId    : String?                        = null,
    @SerializedName("insuranceName"     ) val insuranceName  : String?                        = null,
    @SerializedName("insuranceType"     ) private val insuranceType  : String?                        = null,
    @SerializedName("travelInsuranceCoverages" ) val coverages     : ArrayList<InsuranceCoverages>? = null

):Parcelable


{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // A 0/1 flag comes before the price so that null can be told apart from a real value:
        // price 1500 writes 1 and then 1500, and null writes only 0.
        if (price == null) { parcel.writeInt(0) }
        else {
            parcel.writeInt(1)
            parcel.writeLong(price!!)
        }
        parcel.writeString(coverLimit)
        parcel.writeString(insuranceId)
        parcel.writeString(insuranceName)
        parcel.writeString(insuranceType)
        if (coverages == null) { parcel.writeInt(0) }
        else {
            // Coverages are written as the flag 1, then the count, then each item in list order.
            // An empty list writes 1 and 0 and reads back as an empty list, not as null.
            parcel.writeInt(1).also{
                parcel.writeInt(coverages!!.size).also{
                    coverages!!.forEach {
                        it.writeToParcel(parcel,flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun toString(): String {
        return "Insurance(insuranceImgURL=$imageUrl, insurancePrice=$price, coverLimit=$coverLimit, insuranceID=$insuranceId, insuranceName=$insuranceName, insuranceType=$insuranceType, travelInsuranceCoverages=$coverages)"
    }

    companion object CREATOR: Parcelable.Creator<Insurance> {
        override fun createFromParcel(parcel: Parcel): Insurance {
            // Kotlin evaluates these arguments left to right, so each read fills the constructor
            // parameter whose value was written in the same position.
            return Insurance(parcel.readString(), parcel.readInt().let {
                val price = if (it == 0) { null }
                else { parcel.readLong() }
                price
            }, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt().let {
                    val coverages = if (it == 0) { null }
                    else {
                        val count = parcel.readInt()
                        val coverages = ArrayList<InsuranceCoverages>(count)
                        repeat(count) {
                            // Each coverage reads exactly its own two strings, which leaves the
                            // parcel at the start of the next item.
                            coverages.add(InsuranceCoverages.CREATOR.createFromParcel(parcel))
                        }
                        coverages
                    }
                    coverages
                })
        }
        override fun newArray(size: Int): Array<Insurance?> { return arrayOfNulls(size) }
    }
}
