/*
 * Describes one package search result, mapped from JSON by Gson and written to and rebuilt from an
 * Android Parcel. writeToParcel flattens the fields in a fixed order. Each nullable Int and each
 * list is prefixed with a 0/1 presence flag, and each list also carries its size.
 * CREATOR.createFromParcel reads the same sequence back. Nested hotel packages and flight segments
 * go through their own parcel code, so those classes must stay aligned with this one.
 */
package com.solmedor.data.model.pkg.result

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.flight.details.Segment
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson can build an instance from any subset of fields;
 * data-class equality and hashCode cover all of them, lists included.
 */
data class PackageResultItem(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("resultUniqueId")
    var resultUniqueId: String? = null,
    @SerializedName("room")
    var room: String? = null,
    @SerializedName("checkInDate")
    var checkInDate: String? = null,
    @SerializedName("checkOutDate")
    var checkOutDate: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    @SerializedName("fromDate")
    var fromDate: String? = null,
    @SerializedName("toDate")
    var toDate: String? = null,
    @SerializedName("fromAirLine")
    var fromAirLine: String? = null,
    @SerializedName("toAirLine")
    var toAirLine: String? = null,
    @SerializedName("oldPrice")
    var oldPrice: String? = null,
    @SerializedName("packagePriceID")
    private var packagePriceID: Int? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("sumPrice")
    var sumPrice: String? = null,
    @SerializedName("hotelRoomPackageList")
    var hotelRoomPackageList: ArrayList<HotelPackageResultItem>? = null,
    @SerializedName("flightDetailSegments")
    var flightDetailSegments: List<Segment?>? = null,
    @SerializedName("isPersian")
    var isPersian: Boolean = false,
    @SerializedName("services")
    var services: MutableList<String>? = null
) : Parcelable, Cloneable {

    /** The package has a return leg (the result card shows the two legs the other way round). */
    val withReturned: Boolean
        get() = !toAirLine.isNullOrEmpty()

    /**
     * Object.clone copies field by field, so the copy shares the same lists and service list as
     * the original; implementing Cloneable is what keeps this call from throwing.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format: createFromParcel reads by position, so adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(resultUniqueId)
            writeString(room)
            writeString(checkInDate)
            writeString(checkOutDate)
            writeString(name)
            writeString(duration)
            writeString(fromDate)
            writeString(toDate)
            writeString(fromAirLine)
            writeString(toAirLine)
            writeString(oldPrice)
            // Presence flag, then value: a null ID writes only 0, while 42 writes 1 and then 42.
            if (packagePriceID == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(packagePriceID!!)
            }
            writeString(price)
            writeString(sumPrice)
            // Writes 1, the size, then each hotel package; an empty list writes 1 and 0 and reads
            // back as an empty list, not null.
            if (hotelRoomPackageList == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(hotelRoomPackageList!!.size)
                hotelRoomPackageList!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (flightDetailSegments == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(flightDetailSegments!!.size)
                flightDetailSegments!!.forEach {
                    // Each segment gets its own flag because the list may hold nulls; each
                    // non-null one is then written by Segment's own writeToParcel.
                    if (it == null) writeInt(0)
                    else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
            writeInt(if (isPersian) 1 else 0)
            // No presence flag here, because the Parcel string-list methods record null
            // themselves; createStringArrayList is the matching read.
            writeStringList(services)
        }
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field that Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<PackageResultItem> {
        override fun createFromParcel(parcel: Parcel): PackageResultItem {
            // Kotlin evaluates named arguments in the order written, so this order is the read
            // order and must mirror writeToParcel.
            return PackageResultItem(
                id = parcel.readInt(),
                resultUniqueId = parcel.readString(),
                room = parcel.readString(),
                checkInDate = parcel.readString(),
                checkOutDate = parcel.readString(),
                name = parcel.readString(),
                duration = parcel.readString(),
                fromDate = parcel.readString(),
                toDate = parcel.readString(),
                fromAirLine = parcel.readString(),
                toAirLine = parcel.readString(),
                oldPrice = parcel.readString(),
                packagePriceID = if (parcel.readInt() == 0) null else parcel.readInt(),
                price = parcel.readString(),
                sumPrice = parcel.readString(),
                hotelRoomPackageList = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // Reads exactly the written size's worth of hotel packages, mirroring the loop
                    // in writeToParcel.
                    HotelPackageResultItem.createFromParcel(
                        parcel
                    )
                } as ArrayList<HotelPackageResultItem>,
                flightDetailSegments = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // A 0 flag yields a null entry, so the list keeps its original length and
                    // positions.
                    if (parcel.readInt() == 0) null else Segment.createFromParcel(
                        parcel
                    )
                },
                isPersian = parcel.readInt() != 0,
                services = parcel.createStringArrayList()
            )
        }

        /**
         * Creates the typed array Parcelable.Creator requires, with every entry starting as null.
         */
        override fun newArray(size: Int): Array<PackageResultItem?> {
            return arrayOfNulls(size)
        }

    }
}
