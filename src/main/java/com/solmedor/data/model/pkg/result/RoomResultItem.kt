/*
 * Holds one room's identifiers, positions, occupancy counts, prices and two selection flags, with
 * Gson field names and Parcelable support. writeToParcel and createFromParcel walk the same fixed
 * sequence. It starts with four plain ints, then the strings, with a 0/1 presence flag before each
 * nullable Int. The two selection booleans are stored as ints.
 */
package com.solmedor.data.model.pkg.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The selection flags are mutable vars, so a parcelled copy keeps whatever state they had at write
 * time.
 */
data class RoomResultItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("packagePosition")
    var packagePosition: Int = 0,
    @SerializedName("hotelPosition")
    var hotelPosition: Int = 0,
    @SerializedName("roomNumber")
    var roomNumber: Int = 0,

    @SerializedName("roomInfo")
    var roomInfo: String? = null,

    @SerializedName("packagePriceID")
    var packagePriceID: Int? = null,
    @SerializedName("roomMealInfo")
    var roomMealInfo: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("oldPrice")
    var oldPrice: String? = null,
    @SerializedName("adultNumber")
    var adultNumber: Int? = null,
    @SerializedName("childNumber")
    var childNumber: Int? = null,
    @SerializedName("infantNumber")
    var infantNumber: Int? = null,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("isSelectedInRequestBooking")
    var isSelectedInRequestBooking: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel exactly, because the reader has no field tags and relies
     * on position alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeInt(packagePosition)
            writeInt(hotelPosition)
            writeInt(roomNumber)
            writeString(roomInfo)
            // A null ID writes a single 0; a value writes 1 and then the number.
            if (packagePriceID == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(packagePriceID!!)
            }
            writeString(roomMealInfo)
            writeString(price)
            writeString(oldPrice)
            // Each count uses the same flag scheme: 2 adults writes 1, 2, and null writes 0, which
            // uses up one int on read.
            if (adultNumber == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(adultNumber!!)
            }
            if (childNumber == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(childNumber!!)
            }
            if (infantNumber == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(infantNumber!!)
            }
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isSelectedInRequestBooking) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomResultItem> {
        override fun createFromParcel(parcel: Parcel): RoomResultItem {
            // Named arguments are evaluated in the order written, which is the parcel order, so
            // each read lines up with its write.
            return RoomResultItem(
                id = parcel.readInt(),
                packagePosition = parcel.readInt(),
                hotelPosition = parcel.readInt(),
                roomNumber = parcel.readInt(),
                roomInfo = parcel.readString(),
                packagePriceID = if (parcel.readInt() == 0) null else parcel.readInt(),
                roomMealInfo = parcel.readString(),
                price = parcel.readString(),
                oldPrice = parcel.readString(),
                adultNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                childNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                infantNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                isSelected = parcel.readInt() != 0,
                isSelectedInRequestBooking = parcel.readInt() != 0
            )
        }

        /**
         * Supplies the empty typed array that Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<RoomResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
