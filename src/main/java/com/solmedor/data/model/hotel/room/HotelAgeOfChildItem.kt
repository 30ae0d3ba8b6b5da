/*
 * Parcelable child entry holding a HotelAgeNumberItem list and a selectedItem integer; @Parcelize
 * generates its Parcel code.
 */
package com.solmedor.data.model.hotel.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotelAgeOfChildItem(var id: Int = 0, var childNumber : String? = null, private var ageNumberList:ArrayList<HotelAgeNumberItem>? = null,var selectedItem : Int = 0) :Parcelable
