/*
 * Holds the parsed result of a package search as nullable Gson-mapped fields: an id, a package
 * list, a result filter, available dates and a flight. It also flattens that result into an
 * Android Parcel and rebuilds it. writeToParcel and CREATOR.createFromParcel share one positional
 * layout. The id goes first as a string. Every other field gets an int presence flag (0 absent, 1
 * present) followed by its content, and lists also carry a size and a flag per item. Nested types
 * parcel themselves through their own writeToParcel and CREATOR, so both sides must keep the same
 * order.
 */
package com.solmedor.data.model.pkg.result.api

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.hotel.result.ResultFilter
import com.google.gson.annotations.SerializedName

/**
 *
 * @param resultUniqueId unique id of the search result
 * @param packages List of [Package]
 * @param resultFilter for filter
 * @param availableDates list of [AvailableDate]
 * @param flight a object for Flight
 * @constructor create [PackageSearchResponse]
 * Used in search package response api
 */
data class PackageSearchResponse(

    @SerializedName("resultUniqueID")
    val resultUniqueId: String?,

    @SerializedName("packages")
    val packages: List<Package?>?,

    @SerializedName("resultFilter")
    val resultFilter: ResultFilter?,

    @SerializedName("availableDates")
    val availableDates: List<AvailableDate?>?,

    // a object for flight
    @SerializedName("flight")
    val flight: Flight?,
) : Parcelable {
    /**
     * Builds an instance with every field null. It parcels as a null string followed by four 0
     * flags.
     */
    constructor() : this(
        resultUniqueId = null,
        packages = null,
        resultFilter = null,
        availableDates = null,
        flight = null
    )

    /**
     * Only the id, flight and packages appear in the text; resultFilter and availableDates are
     * left out.
     */
    override fun toString(): String =
        "PackageSearchResponse(resultUniqId=$resultUniqueId ,  flight=$flight , " +
                "packages=$packages)"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all five properties with ==, so lists compare element by element through their
     * items' equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PackageSearchResponse) return false

        if (resultUniqueId != other.resultUniqueId) return false
        if (packages != other.packages) return false
        if (resultFilter != other.resultFilter) return false
        if (availableDates != other.availableDates) return false
        if (flight != other.flight) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null id, which matches the ?: 0 used for the
        // other fields. Each later step multiplies by 31 and adds the next hash, so field order
        // changes the result.
        var result = resultUniqueId.hashCode()
        result = 31 * result + (packages?.hashCode() ?: 0)
        result = 31 * result + (resultFilter?.hashCode() ?: 0)
        result = 31 * result + (availableDates?.hashCode() ?: 0)
        result = 31 * result + (flight?.hashCode() ?: 0)
        return result
    }

    /**
     * The leading flag on every optional field lets the reader tell null from present. For
     * example, packages = [p, null] writes 1, 2, 1, then p's own fields, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resultUniqueId)
        if (packages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(packages!!.size)
            packages!!.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // A nested object's fields follow its flag inline with no length prefix, so the nested
        // type's reader must consume exactly what its writer emitted.
        if (resultFilter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            resultFilter!!.writeToParcel(dest, flags)
        }
        if (availableDates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(availableDates!!.size)
            availableDates!!.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        if (flight == null) {
            writeInt(0)
        } else {
            writeInt(1)
            flight!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageSearchResponse> =
            object : Parcelable.Creator<PackageSearchResponse> {

                override fun newArray(size: Int): Array<PackageSearchResponse?> =
                    arrayOfNulls(size)

                // Reads in exactly the order writeToParcel wrote. Reading any field out of turn
                // would shift every later read onto the wrong values.
                override fun createFromParcel(source: Parcel): PackageSearchResponse {
                    // result unique id (can be null)
                    val packageUniqID = source.readString()

                    // packages list(can be null list)
                    val packagesList = run {
                        // A 0 flag yields a null list rather than an empty one, keeping the
                        // distinction the writer made. A 1 flag followed by size 0 gives an empty
                        // list.
                        if (source.readInt() != 0) {
                            val size = source.readInt()
                            ArrayList<Package?>(size).apply {
                                repeat(size) {
                                    // A per-item flag of 0 puts a null element back at the same
                                    // index, so list positions match the written list.
                                    val item = if (source.readInt() == 0) null
                                    else Package.CREATOR.createFromParcel(source)
                                    add(item)
                                }
                            }
                        } else
                            null
                    }

                    // (can be null)
                    val filter = if (source.readInt() == 0) null
                    else ResultFilter.CREATOR.createFromParcel(source)

                    // availableDates list(can be null list)
                    val libList = run {
                        if (source.readInt() != 0) {
                            val size = source.readInt()
                            ArrayList<AvailableDate?>(size).apply {
                                repeat(size) {
                                    val item = if (source.readInt() == 0) null
                                    else AvailableDate.CREATOR.createFromParcel(source)
                                    add(item)
                                }
                            }
                        } else {
                            null
                        }
                    }
                    // (can be null)
                    val flight = if (source.readInt() == 0) null
                    else Flight.CREATOR.createFromParcel(source)
                    return PackageSearchResponse(
                        resultUniqueId = packageUniqID,
                        packages = packagesList,
                        resultFilter = filter,
                        availableDates = libList,
                        flight = flight
                    )
                }
            }
    }
}
