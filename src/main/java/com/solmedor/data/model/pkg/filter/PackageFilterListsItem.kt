/*
 * A name with a checked flag, compared, hashed and parcelled by both values.
 */
package com.solmedor.data.model.pkg.filter

import android.os.Parcel
import android.os.Parcelable

data class PackageFilterListsItem(var name: String? = null, var isChecked: Boolean = false) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageFilterListsItem) return false

        // Compares the same two properties the data class would, so equal items always hash alike.
        if (name != other.name) return false
        if (isChecked != other.isChecked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Example: a null name that is checked hashes to 31 * 0 + 1 = 1.
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageFilterListsItem> {
        override fun createFromParcel(parcel: Parcel): PackageFilterListsItem {
            // Reads name then flag, the order writeToParcel used; any nonzero int counts as
            // checked.
            return PackageFilterListsItem(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PackageFilterListsItem?> {
            return arrayOfNulls(size)
        }
    }
}
