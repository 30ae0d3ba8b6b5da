/*
 * Holds one flight result: departureRout and arrivalRout strings, stop counts and stop routes for
 * each side, a list of Flight entries and an amount, filled from JSON by Gson through the
 * SerializedName keys. It is also Parcelable, and a Parcel is read back by position. So
 * writeToParcel and the Parcel constructor must visit the nine fields in the same order with the
 * same presence flags, and CREATOR joins the two.
 */
package com.solmedor.data.model.flighthotel.result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Flights(

    @SerializedName("flightID")
    val flightID: String? = null,
    @SerializedName("departureRout")
    private val departureRout: String? = null,

    @SerializedName("arrivalRout")
    private val arrivalRout: String? = null,

    @SerializedName("departureStops")
    private val departureStops: Int? = null,

    @SerializedName("arrivalStops")
    private val arrivalStops: Int? = null,

    @SerializedName("departureStopsRout")
    private val departureStopsRout: String? = null,

    @SerializedName("arrivalStopsRout")
    private val arrivalStopsRout: String? = null,

    @SerializedName("fltList")
    val flightList: ArrayList<Flight>? = null,

    @SerializedName("amount")
    val amount: Long? = null
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nullable number is preceded
     * by an Int flag, with 0 meaning null, so departureStops = 2 arrives as 1 then 2, and null
     * arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(), parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Flights are written as a count followed by each flight's own parcel data
            val size = parcel.readInt()
            val list = ArrayList<Flight>(size)
            for (index in 0 until size) {
                // Each Flight reads its own data from the shared parcel, so it must consume
                // exactly what its writeToParcel wrote, or every later field here, amount
                // included, is read from the wrong position.
                list.add(Flight.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flightID)
        parcel.writeString(departureRout)
        parcel.writeString(arrivalRout)
        if (departureStops != null) {
            parcel.writeInt(1)
            parcel.writeInt(departureStops)
        } else
            parcel.writeInt(0)
        if (arrivalStops != null) {
            parcel.writeInt(1)
            parcel.writeInt(arrivalStops)
        } else
            parcel.writeInt(0)
        parcel.writeString(departureStopsRout)
        parcel.writeString(arrivalStopsRout)
        if (flightList != null) {
            parcel.writeInt(1)
            // The count precedes the elements so the reader knows how many Flight entries to read;
            // an empty list writes 1 then 0, while a null list writes only 0.
            parcel.writeInt(flightList.size)
            flightList.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else
            parcel.writeInt(0)

        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        } else
            parcel.writeInt(0)

    }

    /**
     * Compares all nine fields, the private ones too; flightList matches only when both lists hold
     * equal Flight elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Flights

        if (flightID != other.flightID) return false
        if (departureRout != other.departureRout) return false
        if (arrivalRout != other.arrivalRout) return false
        if (departureStops != other.departureStops) return false
        if (arrivalStops != other.arrivalStops) return false
        if (departureStopsRout != other.departureStopsRout) return false
        if (arrivalStopsRout != other.arrivalStopsRout) return false
        if (flightList != other.flightList) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Folds the same fields as equals in the same order, multiplying by 31 at each step and
     * counting null as 0, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = flightID?.hashCode() ?: 0
        result = 31 * result + (departureRout?.hashCode() ?: 0)
        result = 31 * result + (arrivalRout?.hashCode() ?: 0)
        result = 31 * result + (departureStops?.hashCode() ?: 0)
        result = 31 * result + (arrivalStops?.hashCode() ?: 0)
        result = 31 * result + (departureStopsRout?.hashCode() ?: 0)
        result = 31 * result + (arrivalStopsRout?.hashCode() ?: 0)
        result = 31 * result + (flightList?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<Flights> {
        override fun createFromParcel(parcel: Parcel): Flights {
            return Flights(parcel)
        }

        override fun newArray(size: Int): Array<Flights?> {
            return arrayOfNulls(size)
        }
    }
}
