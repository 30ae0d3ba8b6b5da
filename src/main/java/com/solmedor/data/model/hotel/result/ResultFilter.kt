/*
 * Carries the filter options returned with search results and parcels them: hotel types, chains,
 * locations, scores and prices. writeToParcel handles the five lists in turn, each as a presence
 * flag, a size and its elements, and createFromParcel mirrors that order. Lists whose elements may
 * be null add a 0/1 flag before each element. Nested objects write themselves through their own
 * writeToParcel and are read back through their CREATOR, so their formats must stay in step with
 * this one.
 */
package com.solmedor.data.model.hotel.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultFilter(
    @SerializedName("hotelTypes")
    val hotelTypes: ArrayList<HotelType?>? = null,
    @SerializedName("chains")
    val chains: ArrayList<Chain>? = null,
    @SerializedName("locations")
    val locations: ArrayList<Location?>? = null,
    @SerializedName("scores")
    val scores: ArrayList<Score?>? = null,
    @SerializedName("prices")
    val prices: ArrayList<Long>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (hotelTypes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Example: two types, the second one null, write 1, 2, 1, the first type's fields,
                // and then 0.
                writeInt(hotelTypes.size)
                for (type in hotelTypes) {
                    if (type == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        type.writeToParcel(dest, flags)
                    }
                }
            }
            if (chains == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(chains.size)
                // Chain elements are non-nullable, so they are written without a per-element flag,
                // and the reader calls Chain.CREATOR directly for each one.
                for (chain in chains) {
                    chain.writeToParcel(dest, flags)
                }
            }
            if (locations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(locations.size)
                for (location in locations) {
                    if (location == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        location.writeToParcel(dest, flags)
                    }
                }
            }
            if (scores == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(scores.size)
                for (score in scores) {
                    if (score == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        score.writeToParcel(dest, flags)
                    }
                }
            }
            if (prices == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Prices are primitives written one after another after the count, so three prices
                // add 1, 3 and then three longs.
                writeInt(prices.size)
                for (price in prices) {
                    writeLong(price)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultFilter> {
        override fun createFromParcel(parcel: Parcel): ResultFilter {
            val hotelTypes: ArrayList<HotelType?>?
            if (parcel.readInt() == 0) {
                hotelTypes = null
            } else {
                val size = parcel.readInt()
                // Passing the decoded size only presizes the list's capacity; the loop still adds
                // every element.
                hotelTypes = ArrayList(size)
                for (index in 0 until size) {
                    // The element flag is read before deciding whether to call HotelType's
                    // creator, which matches the per-element 0/1 written above.
                    hotelTypes.add(if (parcel.readInt() == 0) null else HotelType.CREATOR.createFromParcel(parcel))
                }
            }
            val chains: ArrayList<Chain>?
            if (parcel.readInt() == 0) {
                chains = null
            } else {
                val size = parcel.readInt()
                chains = ArrayList(size)
                for (index in 0 until size) {
                    chains.add(Chain.CREATOR.createFromParcel(parcel))
                }
            }
            val locations: ArrayList<Location?>?
            if (parcel.readInt() == 0) {
                locations = null
            } else {
                val size = parcel.readInt()
                locations = ArrayList(size)
                for (index in 0 until size) {
                    locations.add(if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel))
                }
            }
            val scores: ArrayList<Score?>?
            if (parcel.readInt() == 0) {
                scores = null
            } else {
                val size = parcel.readInt()
                scores = ArrayList(size)
                for (index in 0 until size) {
                    scores.add(if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel))
                }
            }
            // Unlike the other lists, prices starts as null and is replaced only when the flag is
            // nonzero; the result matches the if/else form used above.
            var prices: ArrayList<Long>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                prices = ArrayList(size)
                for (index in 0 until size) {
                    prices.add(parcel.readLong())
                }
            }
            // All five lists must be read before construction, because the Parcel's read position
            // only moves forward.
            return ResultFilter(hotelTypes, chains, locations, scores, prices)
        }

        override fun newArray(size: Int): Array<ResultFilter?> {
            return arrayOfNulls(size)
        }
    }
}
