/*
 * Rebuilds the hotel map screen's four arguments from a Bundle and checks them as it goes. The
 * companion's fromBundle is the only way to create an instance, because the constructor is
 * private. It requires the keys hotelResultItems, searchKey and product, while flight is optional.
 * The class also gives value-based equals, hashCode and toString over the same four fields.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.flighthotel.result.Flights
import com.solmedor.data.model.hotel.result.HotelResultItems
import java.io.Serializable

class HotelMapFragmentArgs private constructor(
    val hotelResultItems: HotelResultItems?,
    val searchKey: String,
    val product: Product,
    val flight: Flights?
) : NavArgs {
    companion object HotelMapFragmentArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HotelMapFragmentArgs {
            // The class loader is set before any reads so that custom Parcelable or Serializable
            // classes in the Bundle can be unmarshalled.
            bundle.classLoader = HotelMapFragmentArgs::class.java.classLoader
            val hotelResultItems: HotelResultItems?
            if (bundle.containsKey("hotelResultItems")) {
                if (!Parcelable::class.java.isAssignableFrom(HotelResultItems::class.java) && !Serializable::class.java.isAssignableFrom(HotelResultItems::class.java)) {
                    throw UnsupportedOperationException(HotelResultItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns whatever was stored, so a value of some other type fails this
                // cast with a ClassCastException rather than an IllegalArgumentException.
                hotelResultItems = bundle.get("hotelResultItems") as HotelResultItems?
            } else {
                throw IllegalArgumentException("Required argument \"hotelResultItems\" is missing and does not have an android:defaultValue")
            }
            val searchKey: String?
            if (bundle.containsKey("searchKey")) {
                // getString returns null both for a stored null and for a non-String value, and
                // either case is rejected by the check below.
                searchKey = bundle.getString("searchKey")
                if (searchKey == null) {
                    throw IllegalArgumentException("Argument \"searchKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchKey\" is missing and does not have an android:defaultValue")
            }
            // product is both required and non-null: a missing key and a stored null each throw,
            // but with different messages.
            val product: Product?
            if (bundle.containsKey("product")) {
                if (!Parcelable::class.java.isAssignableFrom(Product::class.java) && !Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                product = bundle.get("product") as Product?
                if (product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val flight: Flights?
            flight = if (bundle.containsKey("flight")) {
                if (!Parcelable::class.java.isAssignableFrom(Flights::class.java) && !Serializable::class.java.isAssignableFrom(Flights::class.java)) {
                    throw UnsupportedOperationException(Flights::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("flight") as Flights?
            } else {
                null
            }
            return HotelMapFragmentArgs(hotelResultItems, searchKey, product, flight)
        }
    }

    /**
     * Compares all four fields with their own equals; the != checks on the nullable fields treat
     * two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HotelMapFragmentArgs) {
            return false
        }
        if (hotelResultItems != other.hotelResultItems) {
            return false
        }
        if (searchKey != other.searchKey) {
            return false
        }
        if (product != other.product) {
            return false
        }
        if (flight != other.flight) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. With field hashes h1 to h4 the result is 29791*h1 + 961*h2 +
        // 31*h3 + h4, wrapping on Int overflow, so equal objects under equals always get equal
        // hashes.
        var result = hotelResultItems?.hashCode() ?: 0
        result = 31 * result + searchKey.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + (flight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HotelMapFragmentArgs(hotelResultItems=$hotelResultItems, searchKey=$searchKey, product=$product, flight=$flight)"
    }
}
