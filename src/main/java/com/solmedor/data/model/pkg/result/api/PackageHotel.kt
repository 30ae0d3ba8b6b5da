/*
 * Carries a hotel's details parsed from JSON by Gson, including ratings, map coordinates, a nested
 * ReviewScoreData object and check-in/check-out strings, and moves them through an Android Parcel.
 * Strings go straight through writeString. Each nullable Int, Double and Boolean, and the nested
 * object, is preceded by an int presence flag. The Parcel constructor must read all fifteen values
 * in exactly the order writeToParcel writes them, or every later field is misread.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageHotel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("starRating")
    val starRating: Int? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("address")
    private val address: String? = null,
    @SerializedName("typeText")
    val typeText: String? = null,
    @SerializedName("mapLat")
    val mapLat: Double? = null,
    @SerializedName("mapLng")
    val mapLng: Double? = null,
    @SerializedName("chainName")
    val chainName: String? = null,
    @SerializedName("reviewScoreData")
    val reviewScoreData: ReviewScoreData? = null,
    @SerializedName("bestSell")
    val bestSell: Boolean? = null,
    @SerializedName("mainImage")
    val mainImage: String? = null,
    @SerializedName("checkIn")
    val checkIn: String? = null,
    @SerializedName("checkOut")
    val checkOut: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ReviewScoreData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id.let { if (it != null) 1 else 0 })
        id?.let { parcel.writeInt(it) }
        parcel.writeString(name)
        parcel.writeInt(starRating.let { if (it != null) 1 else 0 })
        starRating?.let { parcel.writeInt(it) }
        parcel.writeString(city)
        parcel.writeString(location)
        // address is private, but it is still written here so that it survives the round trip in
        // its slot between location and typeText.
        parcel.writeString(address)
        parcel.writeString(typeText)
        parcel.writeInt(mapLat.let { if (it != null) 1 else 0 })
        mapLat?.let { parcel.writeDouble(it) }
        parcel.writeInt(mapLng.let { if (it != null) 1 else 0 })
        mapLng?.let { parcel.writeDouble(it) }
        parcel.writeString(chainName)
        parcel.writeInt(reviewScoreData.let { if (it != null) 1 else 0 })
        reviewScoreData?.writeToParcel(parcel, flags)
        parcel.writeInt(bestSell.let { if (it != null) 1 else 0 })
        // bestSell set to true writes 1 then 1, false writes 1 then 0, and null writes only the 0
        // flag.
        bestSell?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(mainImage)
        parcel.writeString(checkIn)
        parcel.writeString(checkOut)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageHotel> {
        override fun createFromParcel(parcel: Parcel): PackageHotel {
            return PackageHotel(parcel)
        }

        override fun newArray(size: Int): Array<PackageHotel?> {
            return arrayOfNulls(size)
        }
    }

}
