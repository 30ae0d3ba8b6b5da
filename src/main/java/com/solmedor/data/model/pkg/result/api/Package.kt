/*
 * Represents one package offer from a Gson-parsed response, with an id, hotels, prices and service
 * strings, and serializes it to an Android Parcel. writeToParcel writes a flagged id, then the
 * hotel and price lists element by element through their own writeToParcel, then the string list.
 * The Parcel constructor reads in that same order and relies on PackageHotel.CREATOR and
 * PackagePrice.CREATOR for the elements. Any field that is added or reordered must be changed on
 * both sides together, or every later read shifts.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Package(
    @SerializedName("packageID")
    private val packageID: Int? = null,
    @SerializedName("packageHotels")
    val packageHotels: List<PackageHotel?>? = null,
    @SerializedName("packagePrices")
    val packagePrices: List<PackagePrice?>? = null,
    @SerializedName("packageServices")
    val packageServices: List<String?>? = null
) : Parcelable {
    /**
     * The id flag is read first. A 0 means null, and no int value follows it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            if (it == 0) null
            else List(parcel.readInt()) {
                if (parcel.readInt() == 0) null else PackageHotel.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) null
            else List(parcel.readInt()) {
                if (parcel.readInt() == 0) null else PackagePrice.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a packageID of 42 writes 1 then 42, and null writes only 0.
        parcel.writeInt(packageID.let { if (it != null) 1 else 0 })
        packageID?.let { parcel.writeInt(it) }
        // each list: presence flag, then size, then each element with its own presence flag
        if (packageHotels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packageHotels.size)
            for (hotel in packageHotels) {
                if (hotel == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                hotel.writeToParcel(parcel, flags)
            }
        }
        if (packagePrices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packagePrices.size)
            for (price in packagePrices) {
                if (price == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                price.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(packageServices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Package> {
        override fun createFromParcel(parcel: Parcel): Package {
            return Package(parcel)
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }

}
