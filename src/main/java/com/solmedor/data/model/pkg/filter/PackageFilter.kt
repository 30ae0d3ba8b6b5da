/*
 * Holds one set of filter choices as mutable fields: boolean toggles, two nullable Booleans, text
 * fields, and lists of checkable items and price ranges. Parcelling carries a single int each way,
 * and createFromParcel answers with a new default instance. clone relies on Object.clone, so it
 * copies fields shallowly and the copy shares the same lists.
 */
package com.solmedor.data.model.pkg.filter

import android.os.Parcel
import android.os.Parcelable

class PackageFilter() : Parcelable, Cloneable {
    var filterCount = 0

    @JvmField var isRefundable = false
    @JvmField var hasWifi = false
    @JvmField var hasParking = false
    @JvmField var hasPool = false
    @JvmField var isAllInclusive = false
    @JvmField var hasBreakfast = false
    @JvmField var isDirect = false
    @JvmField var isTopRated = false
    @JvmField var isPromoted = false
    @JvmField var hasInsurance = false
    @JvmField var isLastMinute = false
    @JvmField var isFeatured = false
    @JvmField var isFamilyFriendly = false
    @JvmField var isPetFriendly = false
    @JvmField var isNonSmoking = false

    /**
     * These start as null rather than false, so callers must handle a third, unset state.
     */
    var sortAscending: Boolean? = null
    var showOnlyAvailable: Boolean? = null

    @JvmField var searchQuery: String? = null

    @JvmField var selectedPropertyName: String? = null
    @JvmField var selectedChainName: String? = null

    @JvmField var sortOrder: String? = null

    /**
     * The list references are fixed, but their contents can change, and a clone changes these same
     * lists.
     */
    val propertyTypes = ArrayList<PackageFilterListsItem>()
    val chains = ArrayList<PackageFilterListsItem>()
    val locations = ArrayList<PackageFilterListsItem>()
    val priceRanges = ArrayList<PriceRange>()
    val starRatings = ArrayList<PackageFilterListsItem>()

    override fun toString(): String {
        // Leaves out the toggles, price ranges, star ratings, query and sort order.
        return "PackageFilter(filterCount=$filterCount" +
                ",propertyType=$propertyTypes" +
                ", selectedPropertyName=$selectedPropertyName" +
                ", chains=$chains" +
                ", selectedChainName=$selectedChainName" +
                ", locations=$locations" +
                ")"
    }

    // Only a marker value is parcelled; the filter state itself is not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1);
    }

    override fun describeContents(): Int {
        return 0
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object CREATOR : Parcelable.Creator<PackageFilter> {
        override fun createFromParcel(parcel: Parcel): PackageFilter {
            // Consumes the marker int so the parcel position stays aligned with what writeToParcel
            // wrote.
            parcel.readInt()
            return PackageFilter()
        }

        override fun newArray(size: Int): Array<PackageFilter?> {
            return arrayOfNulls(size)
        }
    }
}
