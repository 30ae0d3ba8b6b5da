/*
 * Mutable place or route item with a hand-written Parcelable implementation and value-based
 * equality. The secondary constructor reads fields in exactly the order writeToParcel writes them,
 * with booleans carried as ints, so the two methods must change together. equals and hashCode
 * cover the same nine properties, so equal items have equal hashes. Because every property is var,
 * changing an item that is held in a hash set or used as a map key changes its hash.
 */
package com.solmedor.data.model.flight.routeflight

import android.os.Parcel
import android.os.Parcelable

class FromToItem(
    var id: Int = 0,
    var icon: String? = null,
    var shortDesc: String? = null,
    var shortDescText: String? = null,
    var longDesc: String? = null,
    var tag: String? = null,
    var isRoute: Boolean = false,
    var isPersian: Boolean = false,
    var isSelectable: Boolean = false,
) : Parcelable {
    /**
     * Read order mirrors writeToParcel: id, the five strings icon through tag, then isRoute,
     * isPersian and isSelectable. Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FromToItem) return false

        if (id != other.id) return false
        if (icon != other.icon) return false
        if (shortDesc != other.shortDesc) return false
        if (shortDescText != other.shortDescText) return false
        if (longDesc != other.longDesc) return false
        if (tag != other.tag) return false
        if (isRoute != other.isRoute) return false
        if (isPersian != other.isPersian) return false
        if (isSelectable != other.isSelectable) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from id, each step multiplies by 31 and adds the next part, with null strings
        // and false flags adding 0; for example, id=1 with everything else null or false gives
        // 31^8.
        var result = id
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (shortDesc?.hashCode() ?: 0)
        result = 31 * result + (shortDescText?.hashCode() ?: 0)
        result = 31 * result + (longDesc?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (if (isRoute) 1 else 0)
        result = 31 * result + (if (isPersian) 1 else 0)
        result = 31 * result + (if (isSelectable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FromToItem(id=$id, icon=$icon, shortDesc=$shortDesc, shortDescText=$shortDescText, longDesc=$longDesc, tag=$tag, isRoute=$isRoute, isPersian=$isPersian, isSelectable=$isSelectable)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(icon)
        parcel.writeString(shortDesc)
        parcel.writeString(shortDescText)
        parcel.writeString(longDesc)
        parcel.writeString(tag)
        // Booleans are written as 1 or 0 because the Parcel constructor decodes them with != 0.
        parcel.writeInt(if (isRoute) 1 else 0)
        parcel.writeInt(if (isPersian) 1 else 0)
        parcel.writeInt(if (isSelectable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FromToItem> {
        override fun createFromParcel(parcel: Parcel): FromToItem {
            return FromToItem(parcel)
        }

        override fun newArray(size: Int): Array<FromToItem?> {
            return arrayOfNulls(size)
        }
    }
}
