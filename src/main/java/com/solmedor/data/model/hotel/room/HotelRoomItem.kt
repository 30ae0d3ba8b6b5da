/*
 * Parcelable room with adult and child counts and a HotelAgeOfChildItem list that starts empty.
 */
package com.solmedor.data.model.hotel.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotelRoomItem(var id: Int = 0, var adultNumber: Int = 0, var childNumber : Int = 0, var ageOfChildList: ArrayList<HotelAgeOfChildItem> = ArrayList()) :
    Parcelable
