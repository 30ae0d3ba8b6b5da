/*
 * Holds one facility category, with a title, an icon string and a list of possibly null FacilityX
 * entries, mapped from JSON by Gson and parcelled. The list is framed as a presence flag, a size
 * and a per-element flag, followed by the two strings.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Facility(
    @SerializedName("facilityList")
    val facilityList: List<FacilityX?>? = null,
    @SerializedName("categoryTitle")
    val categoryTitle: String? = null,
    @SerializedName("categoryIcon")
    val categoryIcon: String? = null
) : Parcelable {

    private class FacilityCreator : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: Parcel) = Facility(
            if (parcel.readInt() == 0) null else ArrayList<FacilityX?>().apply {
                // The range end is read once, so parcel.readInt() supplies the count before any
                // element; a list written as List comes back as an ArrayList.
                for (index in 0 until parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else FacilityX.CREATOR.createFromParcel(parcel))
                }
            }, parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Facility>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (facilityList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(facilityList.size)
            facilityList.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // The strings follow the list, so the creator must finish reading the list before it reads
        // them.
        writeString(categoryTitle)
        writeString(categoryIcon)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facility> = FacilityCreator()
    }
}
