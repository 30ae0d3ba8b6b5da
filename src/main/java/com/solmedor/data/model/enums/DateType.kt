/*
 * Picks between a single-date and a date-range selection and is Parcelable. writeToParcel stores
 * only the constant's name, and createFromParcel restores it with valueOf. So a renamed constant
 * can't be read back, a null string fails at !!, and an unknown name throws
 * IllegalArgumentException.
 */
package com.solmedor.data.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class DateType : Parcelable{
    SingleSelect,
    RangeSelect;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DateType> {
        override fun createFromParcel(parcel: Parcel): DateType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DateType?> {
            return arrayOfNulls(size)
        }
    }
}
