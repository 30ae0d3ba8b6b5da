/*
 * Wraps a search result ID and the list of Insurance offers that the search returned. It is
 * parceled as the ID string, then a presence flag, a count, and each Insurance in that class's own
 * format. The nested reads pass this same parcel to Insurance.CREATOR, so each Insurance must read
 * exactly what its writeToParcel wrote, or the offers after it would be read wrongly.
 */
package com.solmedor.data.model.insurance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceSearchResponse(

    @SerializedName("resultUniqueID"    ) val resultUniqueId    : String?                      = null,
    @SerializedName("insurances"        ) val insurances: ArrayList<Insurance>? = null

):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultUniqueId)
        // A null list writes only 0. A list that is present writes 1, its size and then the
        // offers, so an empty list reads back as empty and not as null.
        if (insurances == null) { parcel.writeInt(0) }
        else {
            parcel.writeInt(1).also{
                parcel.writeInt(insurances!!.size).also{
                    insurances!!.forEach {
                        it.writeToParcel(parcel,flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun toString(): String {
        return "InsuranceSearchResponse(resultUniqueID=$resultUniqueId, insurances=$insurances)"
    }

    companion object CREATOR: Parcelable.Creator<InsuranceSearchResponse> {
        override fun createFromParcel(parcel: Parcel): InsuranceSearchResponse {
            return InsuranceSearchResponse(parcel.readString(), parcel.readInt().let{
                val insurancecomp :ArrayList<Insurance>? = if (it == 0) { null }
                else {
                    // The stored count sets the list's starting capacity and the number of times
                    // the loop runs.
                    val count = parcel.readInt()
                    val insurancecomp = ArrayList<Insurance>(count)
                    repeat(count) {
                        insurancecomp.add(Insurance.CREATOR.createFromParcel(parcel))
                    }
                    insurancecomp
                }
                insurancecomp
            })
        }

        override fun newArray(size: Int): Array<InsuranceSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
