/*
 * Pairs a title with a description and makes the pair Parcelable by writing and reading the two
 * nullable strings in the same order.
 */
package com.solmedor.data.model.hotel.details

import android.os.Parcel
import android.os.Parcelable

data class DescriptionInfoItem(var title: String? = null,
                               var description: String? = null): Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionInfoItem> = DescriptionInfoItemCreator()
    }

    private class DescriptionInfoItemCreator : Parcelable.Creator<DescriptionInfoItem> {

        override fun newArray(size: Int): Array<DescriptionInfoItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads must follow the write order of title, then description; swapping them would
         * silently exchange the two fields rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): DescriptionInfoItem {
            val title = parcel.readString()
            val description = parcel.readString()
            return DescriptionInfoItem(title, description)
        }
    }
}
