/*
 * Holds one flight row from a search result, with mutable fields that Gson maps from JSON keys and
 * that the screen can change later. writeToParcel and the private constructor share a hand-written
 * layout. Non-null primitives take a single int, each nullable field is preceded by a 1/0 presence
 * flag, and nested objects delegate to their own writeToParcel and CREATOR. The read side has to
 * consume values in the same sequence the write side produces them. toString is overridden so the
 * log output uses the JSON key names.
 */
package com.solmedor.data.model.flight.search

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.enums.SelectFlightResultState
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.google.gson.annotations.SerializedName

data class FlightResultFromToItem(
    @SerializedName("id") var itemId: Int = 0,
    @SerializedName("originTime") var originTime: String = "0",
    @SerializedName("desTime") var destinationTime: String = "0",
    @SerializedName("timeStart") var timeStart: String = "0",
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("imgAirline") var airlineImage: String? = null,
    @SerializedName("airline") var airlineName: String? = null,
    @SerializedName("duration") var duration: String? = null,
    @SerializedName("stopsNumber") var stopsNumber: Int = 0,
    @SerializedName("from") var fromLocation: String? = null,
    @SerializedName("to") var toLocation: String? = null,
    @SerializedName("durationStopsNumbers") var durationStopsNumbers: Int? = null,
    @SerializedName("stopsNumbersCodes") var stopsNumbersCodes: ArrayList<String>? = null,
    @SerializedName("flightType") var flightType: String? = null,
    @SerializedName("radioSelectIcon") var radioSelectIcon: String? = null,
    @SerializedName("AirplaneIcon") var airplaneIcon: String? = null,
    @SerializedName("isDeparture") var isDeparture: Boolean = true,
    @SerializedName("isDepartureGroup") var isDepartureGroup: Boolean = false,
    @SerializedName("isArrivalGroup") var isArrivalGroup: Boolean = false,
    @SerializedName("keyIDSet") var keyIDSet: List<KeyIDSet?>? = null,
    @SerializedName("key") var key: Int? = null,
    @SerializedName("isSelected") var isSelected: Boolean? = false,
    @SerializedName("guid") var guid: String? = null,
    @SerializedName("state") var state: SelectFlightResultState? = SelectFlightResultState.One,
    @SerializedName("onWay") var onWay: Boolean? = false,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("isPersian") var isPersian: Boolean? = true,
    @SerializedName("remainSeats") var remainSeats: Int? = 0,
    @SerializedName("isFlightSelected") var isFlightSelected: Boolean = false,
    @SerializedName("isArrivalDomestic") var isArrivalDomestic: Boolean = false,
    @SerializedName("showDetail") var showDetail: Boolean = false,
    @SerializedName("flightDetailsResponse") var flightDetailsResponse: FlightDetailsResponse? = null,
    @SerializedName("policyResponse") var policyResponse: FlightPolicyResponse? = null
) : Parcelable {
    /**
     * Set by the result screen, not by the server and not parcelled: a row can be chosen
     * (isSelectable), and a leg sold as its own ticket (isSeparateTicket, isSeparateReturn).
     */
    var isSelectable: Boolean = true
    // Because they are declared in the body, these three flags are left out of equals, hashCode,
    // copy and toString, and they return to their defaults after a parcel round trip.
    var isSeparateTicket: Boolean = false
    var isSeparateReturn: Boolean = false

    // Mirrors writeToParcel step by step. The three !! reads rely on originTime, destinationTime
    // and timeStart being non-null Strings, so writeToParcel never writes a null for them.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let {
            // The list size comes after the outer presence flag; each element then has its own
            // flag, because the list may hold null entries.
            val size = parcel.readInt()
            ArrayList<KeyIDSet?>(size).apply {
                repeat(size) {
                    // An element flag of 0 adds a null, so the list keeps its size and positions;
                    // for example [a, null] is written as 1, 2, 1, <a>, 0.
                    add(parcel.readInt().takeIf { it != 0 }?.let { KeyIDSet.CREATOR.createFromParcel(parcel) })
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }
            ?.let { SelectFlightResultState.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }
            ?.let { FlightDetailsResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { FlightPolicyResponse.CREATOR.createFromParcel(parcel) }
    )

    // Properties appear under their JSON keys, such as id, desTime, imgAirline and AirplaneIcon,
    // and the body-declared selection flags are not included.
    override fun toString(): String {
        return "FlightResultFromToItem(id=$itemId, originTime='$originTime', desTime='$destinationTime', " +
            "timeStart='$timeStart', amount=$amount, imgAirline=$airlineImage, airline=$airlineName, " +
            "duration=$duration, stopsNumber=$stopsNumber, from=$fromLocation, to=$toLocation, " +
            "durationStopsNumbers=$durationStopsNumbers, stopsNumbersCodes=$stopsNumbersCodes, " +
            "flightType=$flightType, radioSelectIcon=$radioSelectIcon, AirplaneIcon=$airplaneIcon, " +
            "isDeparture=$isDeparture, isDepartureGroup=$isDepartureGroup, isArrivalGroup=$isArrivalGroup, " +
            "keyIDSet=$keyIDSet, key=$key, isSelected=$isSelected, guid=$guid, state=$state, onWay=$onWay, " +
            "currency=$currency, isPersian=$isPersian, remainSeats=$remainSeats, " +
            "isFlightSelected=$isFlightSelected, isArrivalDomestic=$isArrivalDomestic, showDetail=$showDetail, " +
            "flightDetailsResponse=$flightDetailsResponse, policyResponse=$policyResponse)"
    }

    // The order here defines the parcel layout; any field added to the constructor must be written
    // and read at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeString(originTime)
        parcel.writeString(destinationTime)
        parcel.writeString(timeStart)
        parcel.writeString(amount)
        parcel.writeString(airlineImage)
        parcel.writeString(airlineName)
        parcel.writeString(duration)
        parcel.writeInt(stopsNumber)
        parcel.writeString(fromLocation)
        parcel.writeString(toLocation)
        // A nullable Int uses a flag followed by the value: null writes 0 and 5 writes 1, 5.
        durationStopsNumbers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // writeStringList records null as a negative length, and createStringArrayList turns that
        // back into null.
        parcel.writeStringList(stopsNumbersCodes)
        parcel.writeString(flightType)
        parcel.writeString(radioSelectIcon)
        parcel.writeString(airplaneIcon)
        // The three non-null Booleans take one int each, with no presence flag.
        parcel.writeInt(if (isDeparture) 1 else 0)
        parcel.writeInt(if (isDepartureGroup) 1 else 0)
        parcel.writeInt(if (isArrivalGroup) 1 else 0)
        keyIDSet?.let { sets ->
            parcel.writeInt(1)
            parcel.writeInt(sets.size)
            for (set in sets) {
                if (set == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    set.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)
        // Same flag-then-value layout as durationStopsNumbers.
        key?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(guid)
        // The enum is written by its constant name; on read, valueOf throws
        // IllegalArgumentException if the name no longer matches a constant of
        // SelectFlightResultState.
        state?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        onWay?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(currency)
        isPersian?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // remainSeats defaults to 0 but is nullable, and the flag keeps the two apart: null writes
        // 0 while 0 writes 1, 0.
        remainSeats?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isFlightSelected) 1 else 0)
        parcel.writeInt(if (isArrivalDomestic) 1 else 0)
        parcel.writeInt(if (showDetail) 1 else 0)
        // Each nested response writes its own fields after the flag, so its writeToParcel and
        // CREATOR must agree with each other for this parcel to stay aligned.
        flightDetailsResponse?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        policyResponse?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds the Creator through the static CREATOR field, which is why the companion
    // object carries that name; newArray returns an array filled with nulls.
    companion object CREATOR : Parcelable.Creator<FlightResultFromToItem> {
        override fun createFromParcel(parcel: Parcel): FlightResultFromToItem {
            return FlightResultFromToItem(parcel)
        }

        override fun newArray(size: Int): Array<FlightResultFromToItem?> {
            return arrayOfNulls(size)
        }
    }
}
