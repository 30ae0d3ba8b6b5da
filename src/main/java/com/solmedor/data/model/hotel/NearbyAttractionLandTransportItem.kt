/*
 * Holds a nearby item's name, km and min numbers, map position and a selection flag, and makes it
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in the same order. Each
 * nullable Int is written as a 1 or 0 flag followed by its value, name as a string, latLng as a
 * nested Parcelable and isSelected as an Int of 1 or 0.
 */
package com.solmedor.data.model.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class NearbyAttractionLandTransportItem(
    var id: Int? = 0,
    var name: String? = null,
    var km: Int? = 0,
    var min: Int? = 0,
    var latLng: LatLng? = null,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable<LatLng>(NearbyAttractionLandTransportItem::class.java.classLoader),
        parcel.readInt() != 0
    )

    /**
     * isSelected takes part in equals and hashCode, so toggling it changes both. An item mutated
     * while used as a HashSet element or HashMap key is then hashed differently from where it is
     * stored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NearbyAttractionLandTransportItem

        if (id != other.id) return false
        if (name != other.name) return false
        if (km != other.km) return false
        if (min != other.min) return false
        if (latLng != other.latLng) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (km?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (latLng?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            // The !! is needed because a mutable var property cannot be smart-cast after its null
            // check; the preceding 1 tells the reader a value follows.
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }


        parcel.writeString(name)


        if (km != null) {
            parcel.writeInt(1)
            parcel.writeInt(km!!)
        } else {
            parcel.writeInt(0)
        }

        if (min != null) {
            parcel.writeInt(1)
            parcel.writeInt(min!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(latLng, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NearbyAttractionLandTransportItem> {
        override fun createFromParcel(parcel: Parcel): NearbyAttractionLandTransportItem {
            return NearbyAttractionLandTransportItem(parcel)
        }

        override fun newArray(size: Int): Array<NearbyAttractionLandTransportItem?> {
            return arrayOfNulls(size)
        }
    }
}
