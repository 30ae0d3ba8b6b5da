/*
 * Bundles a list of Nearby entries with four nullable rank ints and four title strings, which Gson
 * maps from JSON and which travel through an Android Parcel. The list and each rank are written
 * behind a 0/1 presence flag. The list is stored as its size, followed by every Nearby written
 * through its own writeToParcel, and the strings come last. The private constructor reads in that
 * same order and rebuilds the entries through Nearby.CREATOR.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NearbyData(
    @SerializedName("nearbyList") val nearbyList: ArrayList<Nearby>? = null,
    @SerializedName("rankSights") val rankSights: Int? = null,
    @SerializedName("rankEating") val rankEating: Int? = null,
    @SerializedName("rankShopping") val rankShopping: Int? = null,
    @SerializedName("rankNightLife") val rankNightLife: Int? = null,
    @SerializedName("scoreSightsTitle") private val scoreSightsTitle: String? = null,
    @SerializedName("scoreEatingTitle") private val scoreEatingTitle: String? = null,
    @SerializedName("scoreShoppingTitle") private val scoreShoppingTitle: String? = null,
    @SerializedName("scoreNightLifeTitle") private val scoreNightLifeTitle: String? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the list must be read first. The size int is read
     * only when the flag is nonzero, and the ArrayList is presized to it before that many Nearby
     * entries are read.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Nearby>(size).also { list -> for (i in 0 until size) list.add(Nearby.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a list of two entries writes 1, then 2, then both entries back to back. A null
        // list writes only 0, and an empty list writes 1 and then 0, so null and empty stay
        // distinct.
        if (nearbyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nearbyList.size)
            for (v in nearbyList) v.writeToParcel(parcel, flags)
        }
        if (rankSights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankSights)
        }
        if (rankEating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankEating)
        }
        if (rankShopping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankShopping)
        }
        if (rankNightLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankNightLife)
        }
        parcel.writeString(scoreSightsTitle)
        parcel.writeString(scoreEatingTitle)
        parcel.writeString(scoreShoppingTitle)
        parcel.writeString(scoreNightLifeTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearbyData> {
        override fun createFromParcel(parcel: Parcel): NearbyData {
            return NearbyData(parcel)
        }

        override fun newArray(size: Int): Array<NearbyData?> {
            return arrayOfNulls(size)
        }
    }
}
