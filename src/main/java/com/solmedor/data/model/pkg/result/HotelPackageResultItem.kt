/*
 * Models one hotel package result that Gson fills from the JSON keys named in SerializedName, and
 * that Android can pass through a Parcel. The secondary constructor reads fields in exactly the
 * order writeToParcel writes them, so adding, removing or reordering a field means changing both
 * together. Nullable numbers and booleans go out as a presence int, 0 for null and 1 for present,
 * followed by the value, while strings rely on Parcel's own null handling. The rooms map is
 * written as its size and then, for each entry, the int key, the list size and each room's own
 * parcel form.
 */
package com.solmedor.data.model.pkg.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * oldAmount, newPrice and isDomestic are private, so other classes cannot read them, yet Gson
 * still fills them and the parcel still carries them; the generated equals and hashCode also cover
 * every property, including roomsList and isRoomExpanded.
 */
data class HotelPackageResultItem(
    @SerializedName("id") var id: Int? = 0,
    @SerializedName("hotelId") var hotelId: Int? = 0,
    @SerializedName("imgUrl") var imgUrl: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("starsNumber") var starsNumber: Int? = 0,
    @SerializedName("chain") var chain: String? = null,
    @SerializedName("scoreTitle") var scoreTitle: String? = null,
    @SerializedName("scoreNumber") var scoreNumber: Double? = 0.0,
    @SerializedName("scoreCount") var scoreCount: Int? = 0,
    @SerializedName("city") var city: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("roomBoard") var roomBoard: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("oldPrice") var oldPrice: String? = null,
    @SerializedName("amount") var amount: Long? = 0,
    @SerializedName("oldAmount") private var oldAmount: Long? = 0,
    @SerializedName("newPrice") private var newPrice: Long? = 0,
    @SerializedName("hasDiscount") var hasDiscount: Boolean? = false,
    @SerializedName("discount") var discount: Double? = 0.0,
    @SerializedName("bestSell") var bestSell: Boolean? = false,
    @SerializedName("mapLat") var mapLat: Double? = 0.0,
    @SerializedName("mapLng") var mapLng: Double? = 0.0,
    @SerializedName("isDomestic") private var isDomestic: Boolean? = false,
    @SerializedName("resultUniqueID") var resultUniqueID: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("checkIn") var checkIn: String? = null,
    @SerializedName("checkOut") var checkOut: String? = null,
    @SerializedName("nightsNumber") var nightsNumber: String? = null,
    @SerializedName("typeText") var typeText: String? = null,
    @SerializedName("roomsList") var roomsList: Map<Int?, List<RoomResultItem>>? = null,
    @SerializedName("isRoomExpanded") var isRoomExpanded: Boolean = false
) : Parcelable {
    // Each nullable field is read as a flag int first, and its value is read only when the flag is
    // nonzero, so an absent value takes no further parcel space. Arguments are evaluated left to
    // right, which keeps the reads in write order.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // For a present map, reads the entry count, then for each entry the key and a
            // count-prefixed list of rooms.
            val mapSize = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and the count presizes
            // it.
            LinkedHashMap<Int?, List<RoomResultItem>>(mapSize).apply {
                repeat(mapSize) {
                    // Keys are read back as plain ints, so a restored map never holds a null key.
                    val key = parcel.readInt()
                    val valueSize = parcel.readInt()
                    val list = ArrayList<RoomResultItem>(valueSize)
                    repeat(valueSize) {
                        // Each room is rebuilt by RoomResultItem's own CREATOR, which must consume
                        // exactly the bytes its writeToParcel produced, or every later field
                        // shifts.
                        list.add(RoomResultItem.CREATOR.createFromParcel(parcel))
                    }
                    put(key, list)
                }
            }
        },
        parcel.readInt() != 0
    )


    // Writes fields in constructor-parameter order; the Parcel constructor holds the matching
    // reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 42 writes 1 then 42, while id = null writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }

        if (hotelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelId!!)
        }
        // writeString accepts null, so strings need no separate presence flag.
        parcel.writeString(imgUrl)
        parcel.writeString(name)

        if (starsNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starsNumber!!)
        }
        parcel.writeString(chain)
        parcel.writeString(scoreTitle)

        if (scoreNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(scoreNumber!!)
        }

        if (scoreCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreCount!!)
        }
        parcel.writeString(city)
        parcel.writeString(location)
        parcel.writeString(roomBoard)
        parcel.writeString(price)
        parcel.writeString(oldPrice)

        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount!!)
        }
        if (oldAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(oldAmount!!)
        }
        if (newPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(newPrice!!)
        }

        // The run block writes the presence 1 first and then yields 1 or 0, which the outer
        // writeInt writes; for null only a single 0 goes out. Example: true writes 1, 1 and false
        // writes 1, 0.
        parcel.writeInt(if (hasDiscount != null) run {
            parcel.writeInt(1)
            if (hasDiscount!!) 1 else 0
        } else 0)

        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount!!)
        }
        // Same presence-then-value pattern as hasDiscount.
        parcel.writeInt(if (bestSell != null) run {
            parcel.writeInt(1)
            if (bestSell!!) 1 else 0
        } else 0)

        if (mapLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mapLat!!)
        }
        if (mapLng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mapLng!!)
        }
        // Same presence-then-value pattern as hasDiscount.
        parcel.writeInt(if (isDomestic != null) run {
            parcel.writeInt(1)
            if (isDomestic!!) 1 else 0
        } else 0)

        parcel.writeString(resultUniqueID)
        parcel.writeString(currency)
        parcel.writeString(checkIn)
        parcel.writeString(checkOut)
        parcel.writeString(nightsNumber)
        parcel.writeString(typeText)

        if (roomsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: one entry with key 3 and two rooms writes 1, 1, 3, 2, then the two rooms.
            parcel.writeInt(roomsList!!.size)
            // Entries go out in the map's iteration order, which the reader keeps by filling a
            // LinkedHashMap.
            roomsList!!.forEach { (key, value) ->
                parcel.writeInt(key!!)
                parcel.writeInt(value.size)
                value.forEach {
                    // The same flags are passed on to each room.
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // isRoomExpanded is non-null, so it is a bare 0 or 1 with no presence flag, and it must
        // stay the last value read.
        parcel.writeInt(if (isRoomExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds this companion as the static CREATOR; createFromParcel delegates to the Parcel
    // constructor, and newArray returns an array of nulls for the caller to fill.
    companion object CREATOR : Parcelable.Creator<HotelPackageResultItem> {
        override fun createFromParcel(parcel: Parcel): HotelPackageResultItem {
            return HotelPackageResultItem(parcel)
        }

        override fun newArray(size: Int): Array<HotelPackageResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
