/*
 * Domestic or international trip scope, Parcelable through its name. writeToParcel stores name,
 * and createFromParcel looks it up with valueOf. It throws on a null or an unknown string.
 */
package com.solmedor.data.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class Trip : Parcelable {
    DOMESTIC ,
    INTERNATIONAL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Trip> {
        override fun createFromParcel(parcel: Parcel): Trip {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }
}
