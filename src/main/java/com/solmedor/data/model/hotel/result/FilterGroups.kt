package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each list starts empty and is filled only from the matching JSON key.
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

    constructor(parcel: Parcel) : this() {
        // only a marker int is stored; the lists are not parcelled
        parcel.readInt()
    }

    /**
     * Labels use the JSON key spellings rather than the property names.
     */
    override fun toString(): String = "FilterGroups(Price=$price, StarRating=$starRating, HotelScore=$hotelScore, HotelType=$hotelType" +
        ", HotelChainType=$hotelChainType, Location=$location, BestDeals=$bestDeals)"

    override fun writeToParcel(parcel: Parcel, i: Int): Unit = with(parcel) {
        // This must stay in step with the single readInt in the Parcel constructor. A restored
        // instance therefore always holds seven empty lists, whatever it held before.
        writeInt(1)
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
