/*
 * Holds one review entry (a name, two Double values called progress and score, and a percent text)
 * and moves it through an Android Parcel in that field order.
 */
package com.solmedor.data.model.hotel.details

import android.os.Parcel
import android.os.Parcelable

data class ReviewDataItem(
    var name: String? = null,
    var progress: Double = 0.0,
    var score: Double = 0.0,
    var percent: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(progress)
        parcel.writeDouble(score)
        parcel.writeString(percent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewDataItem> = ReviewDataItemCreator()
    }

    private class ReviewDataItemCreator : Parcelable.Creator<ReviewDataItem> {

        override fun newArray(size: Int): Array<ReviewDataItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ReviewDataItem {
            // The arguments are positional, so the read order must match writeToParcel exactly;
            // the Doubles are non-null and need no presence flag, unlike the nullable numbers in
            // the other items.
            return ReviewDataItem(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
            )
        }
    }
}
