/*
 * Bundles the chosen train segments with the product, selection, offer, search key and culture
 * strings for the review step, as a Parcelable.
 */
package com.solmedor.data.model.reviewbook

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.train.result.TrainSegment

class TrainReview() : Parcelable {
    /**
     * The five strings default to empty; only trains is lateinit and must be set before it is
     * used.
     */
    var productId = ""
    var selectedId = ""
    var searchKey = ""
    var culture = ""
    var selectedOfferId = ""
    lateinit var trains : ArrayList<TrainSegment>
    /**
     * Reads trains, so calling it before trains is assigned throws
     * UninitializedPropertyAccessException; culture and selectedOfferId are not printed.
     */
    override fun toString(): String {
        return "TrainReview(productId='$productId'," +
                " selectedId='$selectedId', searchKey='$searchKey', trains=$trains)"
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<TrainReview> {
        override fun createFromParcel(parcel: Parcel): TrainReview {
            parcel.readInt()
            return TrainReview()
        }
        override fun newArray(size: Int): Array<TrainReview?> {
            return arrayOfNulls(size)
        }
    }
}
