/*
 * Describes one flight segment from the details response: airline, airports, cities, countries,
 * times, duration, cabin class and free baggage, all nullable and filled by Gson through the
 * SerializedName keys. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel passes its reads positionally into the constructor. Strings go straight
 * through writeString, while the Boolean and the nested FreeBaggage each carry a presence flag.
 * Adding, removing or reordering a field therefore means changing the constructor, the writes and
 * the reads together.
 */
package com.solmedor.data.model.flight.details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Segment(

	@field:SerializedName("airlineCode")
	val airlineCode: String? = null,

	@field:SerializedName("departureTime")
	val departureTime: String? = null,

	@field:SerializedName("arrivalTime")
	val arrivalTime: String? = null,

	@field:SerializedName("arrivalAirportCode")
	private val arrivalAirportCode: String? = null,

	@field:SerializedName("departureAirportCode")
	private val departureAirportCode: String? = null,

	@field:SerializedName("durationHour")
	private val durationHour: String? = null,

	@field:SerializedName("durationMinutes")
	private val durationMinutes: String? = null,

	@field:SerializedName("isDepartureSegment")
	val isDepartureSegment: Boolean? = null,

	@field:SerializedName("freeBaggage")
	val freeBaggage: FreeBaggage? = null,

	@field:SerializedName("flightNumber")
	val flightNumber: String? = null,

	@field:SerializedName("airplaneName")
	private val airplaneName: String? = null,

	@field:SerializedName("arrivalCountryName")
	val arrivalCountryName: String? = null,

	@field:SerializedName("departureCountryName")
	val departureCountryName: String? = null,

	@field:SerializedName("airlineName")
	val airlineName: String? = null,

	@field:SerializedName("departureCityName")
	val departureCityName: String? = null,

	@field:SerializedName("departureAirportName")
	val departureAirportName: String? = null,

	@field:SerializedName("arrivalAirportName")
	val arrivalAirportName: String? = null,

	@field:SerializedName("arrivalCityName")
	val arrivalCityName: String? = null,

	@field:SerializedName("departureDate")
	val departureDate: String? = null,

	@field:SerializedName("cabinClassName")
	val cabinClassName: String? = null,

	@field:SerializedName("arrivalDate")
	val arrivalDate: String? = null
): Parcelable{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null directly, so the String fields need no presence flag.
		parcel.writeString(airlineCode)
		parcel.writeString(departureTime)
		parcel.writeString(arrivalTime)
		parcel.writeString(arrivalAirportCode)
		parcel.writeString(departureAirportCode)
		parcel.writeString(durationHour)
		parcel.writeString(durationMinutes)
		// A null flag is written as a single 0; otherwise 1 followed by the value
		if (isDepartureSegment != null) {
			parcel.writeInt(1)
			// The Boolean has no direct Parcel write here and is stored as 1 for true, 0 for
			// false.
			parcel.writeInt(if (isDepartureSegment) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (freeBaggage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// FreeBaggage writes its own flagged fields inline, so its data sits between the
			// Boolean and flightNumber.
			freeBaggage.writeToParcel(parcel, flags)
		}
		// The remaining twelve strings continue in constructor order after the nested baggage
		// data.
		parcel.writeString(flightNumber)
		parcel.writeString(airplaneName)
		parcel.writeString(arrivalCountryName)
		parcel.writeString(departureCountryName)
		parcel.writeString(airlineName)
		parcel.writeString(departureCityName)
		parcel.writeString(departureAirportName)
		parcel.writeString(arrivalAirportName)
		parcel.writeString(arrivalCityName)
		parcel.writeString(departureDate)
		parcel.writeString(cabinClassName)
		parcel.writeString(arrivalDate)
	}

	companion object CREATOR : Parcelable.Creator<Segment> {
		override fun createFromParcel(parcel: Parcel): Segment {
			// Reads are positional: seven strings, the Boolean, the baggage, then twelve strings.
			// For the Boolean, false is written as 1, 0: the first readInt is nonzero, so the
			// second gives false, while null is written as a single 0 and read back as null.
			return Segment(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() != 0) FreeBaggage.CREATOR.createFromParcel(parcel) else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * arrayOfNulls supplies the empty typed array that the Parcelable.Creator contract
		 * requires.
		 */
		override fun newArray(size: Int): Array<Segment?> {
			return arrayOfNulls(size)
		}
	}
}
