/*
 * Collects a hotel's display data, stay dates, night count, search key and chosen room for the
 * review step, as a Parcelable.
 */
package com.solmedor.data.model.reviewbook

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.hotel.details.HotelDetailsRoomItem

class HotelReview() : Parcelable {
     /**
      * The seven strings and roomItem are lateinit and must all be set before toString, which
      * reads each of them and would otherwise throw UninitializedPropertyAccessException.
      */
     lateinit var hotelImage:String
     lateinit var hotelId:String
     lateinit var hotelName:String
     lateinit var scoreTitle:String
     lateinit var scoreNumber:String
     lateinit var checkinDate:String
     lateinit var checkoutDate:String
     /**
      * Defaults to 0 and is not derived from the check-in and check-out dates in this class; it
      * holds whatever the caller assigns.
      */
     var nightsCount:Int= 0
     /**
      * Empty until assigned, and printed as is by toString.
      */
     var searchKey = ""
     lateinit var roomItem : HotelDetailsRoomItem

    override fun toString(): String {
        return "HotelReview(hotelImage='$hotelImage', hotelId='$hotelId', " +
                "hotelName='$hotelName', scoreTitle='$scoreTitle', "+
                "scoreNumber='$scoreNumber', checkinDate='$checkinDate', checkoutDate='$checkoutDate', "+
                "nightsCount=$nightsCount, searchKey='${searchKey}'" +
                ", roomItem=$roomItem)"
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * The named companion supplies the static CREATOR field that Android requires for Parcelable
     * types.
     */
    companion object CREATOR : Parcelable.Creator<HotelReview> {
        override fun createFromParcel(parcel: Parcel): HotelReview {
            parcel.readInt()
            return HotelReview()
        }

        override fun newArray(size: Int): Array<HotelReview?> {
            return arrayOfNulls(size)
        }
    }
}
