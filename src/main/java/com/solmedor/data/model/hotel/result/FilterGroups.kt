/*
 * Holds seven lists of filter option strings under JSON keys such as Price and StarRating, and
 * copies them through an Android Parcel. The no-argument constructor gives seven empty lists.
 * writeToParcel writes those lists in a fixed order, and the Parcel constructor reads them back
 * one by one in that same order.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each list starts empty and is filled from the matching JSON key, or from a parcel.
 */
class FilterGroups() : Parcelable {

    @SerializedName("Price")
    var price: ArrayList<String> = ArrayList()

    @SerializedName("StarRating")
    var starRating: ArrayList<String> = ArrayList()

    @SerializedName("HotelScore")
    var hotelScore: ArrayList<String> = ArrayList()

    @SerializedName("HotelType")
    var hotelType: ArrayList<String> = ArrayList()

    @SerializedName("HotelChainType")
    var hotelChainType: ArrayList<String> = ArrayList()

    @SerializedName("Location")
    var location: ArrayList<String> = ArrayList()

    @SerializedName("BestDeals")
    var bestDeals: ArrayList<String> = ArrayList()

    /**
     * readStringList fills the list it is given and does not return a new one, so the property
     * initializers run by this() must create the lists before these reads.
     */
    constructor(parcel: Parcel) : this() {
        // The seven lists are read in the order writeToParcel writes them.
        parcel.readStringList(price)
        parcel.readStringList(starRating)
        parcel.readStringList(hotelScore)
        parcel.readStringList(hotelType)
        parcel.readStringList(hotelChainType)
        parcel.readStringList(location)
        parcel.readStringList(bestDeals)
    }

    /**
     * Labels use the JSON key names, not the property names, so a price list holding a and b
     * prints as Price=[a, b].
     */
    override fun toString(): String = "FilterGroups(Price=$price, StarRating=$starRating, HotelScore=$hotelScore, HotelType=$hotelType" +
        ", HotelChainType=$hotelChainType, Location=$location, BestDeals=$bestDeals)"

    override fun writeToParcel(parcel: Parcel, i: Int): Unit = with(parcel) {
        // This must stay in step with the reads in the Parcel constructor.
        writeStringList(price)
        writeStringList(starRating)
        writeStringList(hotelScore)
        writeStringList(hotelType)
        writeStringList(hotelChainType)
        writeStringList(location)
        writeStringList(bestDeals)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterGroups> {
        override fun createFromParcel(parcel: Parcel): FilterGroups {
            return FilterGroups(parcel)
        }

        override fun newArray(size: Int): Array<FilterGroups?> {
            return arrayOfNulls(size)
        }
    }

}
