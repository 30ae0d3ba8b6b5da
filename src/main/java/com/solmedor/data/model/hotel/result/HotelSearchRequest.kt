/*
 * Holds the parameters of a hotel search, with each property mapped to a JSON key through Gson's
 * SerializedName, and flattens them into an Android Parcel. writeToParcel emits the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so the two must
 * change together. Strings rely on Parcel's own null handling.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and has a default, so an instance can be built empty and filled in
 * later; page starts at 1, sortType at "custom" and isAscending at true.
 */
data class HotelSearchRequest(
    @SerializedName("destination")
    var destination: String? = null,
    @SerializedName("checkIn")
    var checkIn: String? = null,
    @SerializedName("checkOut")
    var checkOut: String? = null,
    @SerializedName("rooms")
    var rooms: String? = null,
    @SerializedName("searchKey")
    var searchKey: String? = null,
    @SerializedName("page")
    var page: Int? = 1,
    @SerializedName("sortType")
    var sortType: String? = "custom",
    @SerializedName("isAscending")
    var isAscending: Boolean = true,
    @SerializedName("text")
    private var text: String? = "",
    @SerializedName("filterGroups")
    var filterGroups: FilterGroups? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(destination)
            writeString(checkIn)
            writeString(checkOut)
            writeString(rooms)
            writeString(searchKey)
            // nullable values are preceded by a presence flag
            val currentPage = page
            // Copying page into a local lets the compiler smart-cast it, because a var property
            // could change between the null check and the write; page 3 writes 1 then 3, while
            // null writes a single 0.
            if (currentPage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(currentPage)
            }
            writeString(sortType)
            // The Boolean travels as an Int, and the reader treats any nonzero value as true.
            writeInt(if (isAscending) 1 else 0)
            writeString(text)
            val groups = filterGroups
            if (groups == null) {
                writeInt(0)
            } else {
                writeInt(1)
                groups.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelSearchRequest> {
        override fun createFromParcel(parcel: Parcel): HotelSearchRequest {
            // Constructor arguments are evaluated left to right, so each read lines up with the
            // matching write above, including the flag read that comes before each conditional
            // value.
            return HotelSearchRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) FilterGroups.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<HotelSearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
