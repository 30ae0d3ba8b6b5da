/*
 * Holds the five navigation arguments for the room screen and rebuilds them from a Bundle.
 * fromBundle reads the three object arguments with Bundle.get plus a cast, and the two string ids
 * with getString. It checks them in declaration order, so the first missing or null argument
 * decides which exception is thrown. All five are required and non-null, and none has a default.
 */
package com.solmedor.view.fragment.flighthotel

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.flighthotel.result.Flights
import com.solmedor.data.model.reviewbook.HotelReview

import java.io.Serializable

/**
 * Takes only non-null values; fromBundle builds one from navigation arguments after checking each
 * of them.
 */
data class FlightHotelRoomFragmentArgs private constructor(
    val trip: Trip,
    val hotelReview: HotelReview,
    val flights: Flights,
    val hotelId: String,
    val resultUniqueId: String
) : NavArgs {

    /**
     * Lists all five fields in declaration order under a fixed label.
     */
    override fun toString(): String =
        "ChangeFlightFragmentArgs(trip=" + trip + ", hotelReview=" + hotelReview + ", flights=" + flights +
                ", hotelId=" + hotelId + ", resultUniqueId=" + resultUniqueId + ")"

    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle on the class directly instead of through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightHotelRoomFragmentArgs {
            // Sets the class loader before any read, so the bundle can unparcel the app's own
            // Trip, HotelReview and Flights classes.
            bundle.classLoader = FlightHotelRoomFragmentArgs::class.java.classLoader
            val trip: Trip?
            if (bundle.containsKey("trip")) {
                // Trip must be Parcelable or Serializable to be read from a Bundle; otherwise
                // UnsupportedOperationException is thrown even when the key exists. The same check
                // guards hotelReview and flights below.
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) || Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // containsKey above has already handled the missing key, so a null result here
                    // means the caller stored an explicit null.
                    trip = bundle.get("trip") as Trip?
                    if (trip == null) {
                        throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${Trip::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws IllegalArgumentException, the same type as a null value;
                // only the message differs.
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }

            val hotelReview: HotelReview?
            if (bundle.containsKey("hotelReview")) {
                if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java) || Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
                    hotelReview = bundle.get("hotelReview") as HotelReview?
                    if (hotelReview == null) {
                        throw IllegalArgumentException("Argument \"hotelReview\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${HotelReview::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hotelReview\" is missing and does not have an android:defaultValue")
            }

            val flights: Flights?
            if (bundle.containsKey("flights")) {
                if (Parcelable::class.java.isAssignableFrom(Flights::class.java) || Serializable::class.java.isAssignableFrom(Flights::class.java)) {
                    flights = bundle.get("flights") as Flights?
                    if (flights == null) {
                        throw IllegalArgumentException("Argument \"flights\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${Flights::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flights\" is missing and does not have an android:defaultValue")
            }

            val hotelId: String?
            if (bundle.containsKey("hotelId")) {
                // Strings need no type check. getString yields null for a stored null or for a
                // value of another type, and both cases are rejected here.
                hotelId = bundle.getString("hotelId")
                if (hotelId == null) {
                    throw IllegalArgumentException("Argument \"hotelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hotelId\" is missing and does not have an android:defaultValue")
            }

            val resultUniqueId: String?
            if (bundle.containsKey("resultUniqueId")) {
                resultUniqueId = bundle.getString("resultUniqueId")
                if (resultUniqueId == null) {
                    throw IllegalArgumentException("Argument \"resultUniqueId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultUniqueId\" is missing and does not have an android:defaultValue")
            }

            // Every path that leaves a local null has already thrown, so Kotlin smart-casts all
            // five locals to non-null for the constructor.
            return FlightHotelRoomFragmentArgs(trip, hotelReview, flights, hotelId, resultUniqueId)
        }
    }
}
