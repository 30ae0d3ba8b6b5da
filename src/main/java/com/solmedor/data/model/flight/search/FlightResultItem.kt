/*
 * Holds one flight search result, read from JSON through Gson field names and passed between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must change in both places together. The nested FlightResultFromToItem and
 * ResultFilter lists are written by calling each element's own writeToParcel and are rebuilt
 * through their CREATOR objects. The six min/max fields have no SerializedName and default to
 * empty strings and zeros.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The four time strings are declared non-null, which is what lets createFromParcel read them back
 * with !!.
 */
data class FlightResultItem(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("amountSum") var amountSum: String? = null,
    @SerializedName("onWay") var onWay: Boolean?=false,
    @SerializedName("fightResultFormToList") var fightResultFormToList: ArrayList<FlightResultFromToItem>? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("resultUniqueID") var resultUniqueID: String? = null,
    @SerializedName("resultFilter") var resultFilter: ArrayList<ResultFilter>? = null,
    @SerializedName("isFirstItemOfFlightHotel") var isFirstItemOfFlightHotel: Boolean = false,
    @SerializedName("isDomestic") var isDomestic: Boolean = false,
    var minTimeStart :String = "",
    var maxTimeStart :String = "",
    var minTimeDes :String = "",
    var maxTimeDes :String = "",
    var minStopNumber :Int = 0,
    var maxStopNumber :Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(amountSum)
        // Nullable values are preceded by a presence marker: 0 for null, 1 for a value
        val onWay = onWay
        if (onWay != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (onWay) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val fightResultFormToList = fightResultFormToList
        if (fightResultFormToList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read, and an empty
            // list writes 1 then 0, which stays distinct from a null list's single 0.
            parcel.writeInt(fightResultFormToList.size)
            for (item in fightResultFormToList) {
                // Each element writes its fields inline with no length prefix, so its CREATOR must
                // consume exactly the values written here or every later field is misread.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(currency)
        parcel.writeString(resultUniqueID)
        val resultFilter = resultFilter
        if (resultFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultFilter.size)
            for (filter in resultFilter) {
                filter.writeToParcel(parcel, flags)
            }
        }
        // Non-null booleans are written as 1 or 0 with no presence marker.
        parcel.writeInt(if (isFirstItemOfFlightHotel) 1 else 0)
        parcel.writeInt(if (isDomestic) 1 else 0)
        parcel.writeString(minTimeStart)
        parcel.writeString(maxTimeStart)
        parcel.writeString(minTimeDes)
        parcel.writeString(maxTimeDes)
        parcel.writeInt(minStopNumber)
        parcel.writeInt(maxStopNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, so the companion object must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<FlightResultItem> {
        override fun createFromParcel(parcel: Parcel): FlightResultItem {
            val id = parcel.readInt()
            val amountSum = parcel.readString()
            // The marker is read before the value, so the pair 1,0 gives false while a lone 0
            // gives null.
            val onWay = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val fightResultFormToList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is created with capacity equal to the written size and filled by
                // reading that many elements.
                ArrayList<FlightResultFromToItem>(size).apply {
                    repeat(size) { add(FlightResultFromToItem.CREATOR.createFromParcel(parcel)) }
                }
            }
            val currency = parcel.readString()
            val resultUniqueID = parcel.readString()
            val resultFilter = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ResultFilter>(size).apply {
                    repeat(size) { add(ResultFilter.CREATOR.createFromParcel(parcel)) }
                }
            }
            val isFirstItemOfFlightHotel = parcel.readInt() != 0
            val isDomestic = parcel.readInt() != 0
            // These reads cannot be null because writeToParcel always wrote non-null strings for
            // these fields.
            val minTimeStart = parcel.readString()!!
            val maxTimeStart = parcel.readString()!!
            val minTimeDes = parcel.readString()!!
            val maxTimeDes = parcel.readString()!!
            val minStopNumber = parcel.readInt()
            val maxStopNumber = parcel.readInt()
            // Arguments are positional and must follow the constructor's declaration order.
            return FlightResultItem(
                id,
                amountSum,
                onWay,
                fightResultFormToList,
                currency,
                resultUniqueID,
                resultFilter,
                isFirstItemOfFlightHotel,
                isDomestic,
                minTimeStart,
                maxTimeStart,
                minTimeDes,
                maxTimeDes,
                minStopNumber,
                maxStopNumber
            )
        }

        override fun newArray(size: Int): Array<FlightResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
