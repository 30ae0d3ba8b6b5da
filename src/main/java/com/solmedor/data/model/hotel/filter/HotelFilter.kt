/*
 * Holds hotel filter choices: price bands, star levels, rating bands, two optional deal flags, and
 * checkable lists of property types, chains and locations, each with a selected name. Callers work
 * on the lists in place, so clone() is the way to get a working copy whose list items can change
 * without touching the original. createFromParcel only reads the marker and returns a filter with
 * default values.
 */
package com.solmedor.data.model.hotel.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HotelFilter(
) : Parcelable, Cloneable {

    /**
     * filterCount is a plain counter set by callers, and nothing in this class updates it when a
     * flag changes.
     */
    @SerializedName("filterCount")
    var filterCount = 0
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

    /**
     * These two are nullable, so "not set" stays apart from an explicit false, for example when
     * the JSON omits the key.
     */
    @SerializedName("bestDeals")
    var bestDeals: Boolean? = null

    @SerializedName("bestSeller")
    var bestSeller: Boolean? = null

    /**
     * Callers fill or clear the lists in place; only clone() gives a copy its own lists.
     */
    var propertyType = ArrayList<HotelFilterListsItem>()
        private set
    var selectedPropertyName: String? = null
    var chains = ArrayList<HotelFilterListsItem>()
        private set
    var selectedChainName: String? = null
    var locations = ArrayList<HotelFilterListsItem>()
        private set

    var selectedLocationName: String? = null

    // Only a marker is parcelled; the filter state itself is not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The clone gets its own copies of the propertyType, chains and locations items, so checking
     * an item of one leaves the other as it was.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // super.clone copies each field as it is, so without the next three lines the copy would
        // share the original's list objects and items.
        val copy = super.clone() as HotelFilter
        // The data class copy() gives each HotelFilterListsItem a new instance with the same name
        // and isChecked.
        copy.propertyType = ArrayList(propertyType.map { it.copy() })
        copy.chains = ArrayList(chains.map { it.copy() })
        copy.locations = ArrayList(locations.map { it.copy() })
        return copy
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
                // This int is the marker written by writeToParcel. Reading it keeps the parcel
                // position in step before the value is dropped.
                parcel.readInt()
                // A new filter has every flag false, both deal flags null, empty lists and no
                // selected names.
                return HotelFilter()
            }

            override fun newArray(size: Int): Array<HotelFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
