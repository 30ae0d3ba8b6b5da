/*
 * Describes one room offer (display strings, numeric amounts, an offer id and a currency) and
 * makes it Parcelable. writeToParcel and createFromParcel follow the same field order: five
 * strings, then two nullable Long values each preceded by a presence flag, then two more strings.
 */
package com.solmedor.data.model.hotel.details

import android.os.Parcel
import android.os.Parcelable

data class HotelDetailsRoomItem(
    var name: String? = null,
    var board: String? = null,
    var description: String? = null,
    var price: String? = null,
    var oldPrice: String? = null,
    var amount: Long? = 0L,
    var oldAmount: Long? = 0L,
    var offerId: String? = null,
    var currency: String? = null,
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(board)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeString(oldPrice)
        // A 0 or 1 flag before each Long keeps null distinguishable from a real amount, since
        // writeLong cannot carry null; for example, amount 1200 writes 1 then 1200, while null
        // writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount!!)
        }
        if (oldAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(oldAmount!!)
        }
        parcel.writeString(offerId)
        parcel.writeString(currency)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelDetailsRoomItem> = HotelDetailsRoomItemCreator()
    }

    private class HotelDetailsRoomItemCreator : Parcelable.Creator<HotelDetailsRoomItem> {

        override fun newArray(size: Int): Array<HotelDetailsRoomItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): HotelDetailsRoomItem {
            // Named arguments are evaluated in the order written here, so each flag is read just
            // before its Long, and the Long is read only when the flag is nonzero, keeping the
            // parcel position aligned with writeToParcel.
            val item = HotelDetailsRoomItem(
                name = parcel.readString(),
                board = parcel.readString(),
                description = parcel.readString(),
                price = parcel.readString(),
                oldPrice = parcel.readString(),
                amount = if (parcel.readInt() == 0) null
                else parcel.readLong(),
                oldAmount = if (parcel.readInt() == 0) null
                else parcel.readLong(),
                offerId = parcel.readString(),
                currency = parcel.readString()
            )

            return item
        }
    }
}
