/*
 * Names the bookable product, with None for no product, and is Parcelable through its constant
 * name. writeToParcel stores name, and createFromParcel looks it up with valueOf. A null string
 * fails at !!, and a name that matches no constant throws, so renaming a constant breaks values
 * already parceled.
 */
package com.solmedor.data.model.enums

import android.os.Parcel
import android.os.Parcelable

enum class Product : Parcelable {
    None,
    FLIGHT,
    HOTEL,
    FLIGHT_HOTEL,
    PACKAGE,
    TRAIN,
    INSURANCE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
