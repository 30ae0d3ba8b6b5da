package com.solmedor.data.model.hotel.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HotelFilter(
) : Parcelable, Cloneable {

    @SerializedName("filterCount")
    var filterCount = 0
    /**
     * With no SerializedName, Gson uses the field names, so these still map to "price2" and
     * "price3".
     */
    var price2 = false
    var price3 = false

    @SerializedName("price1")
    var price1 = false

    @SerializedName("price5")
    var price5 = false

    @SerializedName("price4")
    var price4 = false

    @SerializedName("oneStar")
    var oneStar = false

    @SerializedName("twoStar")
    var twoStar = false

    @SerializedName("threeStar")
    var threeStar = false

    @SerializedName("forthStar")
    var forthStar = false

    @SerializedName("fifthStar")
    var fifthStar = false

    @SerializedName("ratePoor")
    var ratePoor = false

    @SerializedName("rateFair")
    var rateFair = false

    @SerializedName("rateGood")
    var rateGood = false

    @SerializedName("rateVeryGood")
    var rateVeryGood = false

    @SerializedName("rateExcellent")
    var rateExcellent = false

    @SerializedName("bestDeals")
    var bestDeals: Boolean? = null

    @SerializedName("bestSeller")
    var bestSeller: Boolean? = null

    /**
     * The lists are val, so callers fill or clear them in place rather than replacing them.
     */
    val propertyType = ArrayList<HotelFilterListsItem>()
    var selectedPropertyName: String? = null
    val chains = ArrayList<HotelFilterListsItem>()
    var selectedChainName: String? = null
    val locations = ArrayList<HotelFilterListsItem>()

    var selectedLocationName: String? = null

    // Only a marker is parcelled; the filter state itself is not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Object.clone copies fields shallowly. The clone shares propertyType, chains and locations
     * with the original, so changing one of those lists changes both.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "HotelFilter(filterCount=$filterCount, " +
                "price1=$price1, price2=$price2, price3=$price3, price4=$price4, price5=$price5, " +
                "oneStar=$oneStar, twoStar=$twoStar, threeStar=$threeStar, forthStar=$forthStar, fifthStar=$fifthStar, " +
                "ratePoor=$ratePoor, rateFair=$rateFair, rateGood=$rateGood, rateVeryGood=$rateVeryGood, rateExcellent=$rateExcellent, " +
                "bestDeals=$bestDeals, " +
                "bestSeller=$bestSeller, propertyType=$propertyType, selectedPropertyName=$selectedPropertyName," +
                " chains=$chains, selectedChainName=$selectedChainName, " +
                "locations=$locations, selectedLocationName=$selectedLocationName)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelFilter> {
            override fun createFromParcel(parcel: Parcel): HotelFilter {
                // Consumes the marker so the parcel position matches what writeToParcel wrote. The
                // result is a default filter with every flag false, bestDeals and bestSeller null,
                // and empty lists.
                parcel.readInt()
                return HotelFilter()
            }

            override fun newArray(size: Int): Array<HotelFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
