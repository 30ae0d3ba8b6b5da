/*
 * Parcelable id and label pair; @Parcelize generates its Parcel code.
 */
package com.solmedor.data.model.hotel.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotelAgeNumberItem(private var id: Int = 0, private var number: String? = null) :Parcelable
