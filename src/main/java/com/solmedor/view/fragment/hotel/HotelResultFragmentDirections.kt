/*
 * Builds the single navigation action from the hotel result screen to the map screen. The
 * companion function wraps the four arguments in a NavDirections object, which packs them into a
 * Bundle under the keys that HotelMapFragmentArgs.fromBundle reads back. That reader requires
 * hotelResultItems, searchKey and product, and treats flight as optional, matching what
 * getArguments always writes.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solmedor.R
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.flighthotel.result.Flights
import com.solmedor.data.model.hotel.result.HotelResultItems
import java.io.Serializable

class HotelResultFragmentDirections private constructor() {
    companion object HotelResultDirectionsCompanion {
        /**
         * hotelResultItems may be null, but it is still always written, because the map screen
         * requires the key to be present.
         */
        fun actionHotelResultToMap(
            hotelResultItems: HotelResultItems?,
            searchKey: String,
            product: Product,
            flight: Flights?
        ): NavDirections = ActionHotelResultToMap(hotelResultItems, searchKey, product, flight)
    }

    /**
     * Equality as a data class covers all four arguments.
     */
    private data class ActionHotelResultToMap(
        private val hotelResultItems: HotelResultItems?,
        private val searchKey: String,
        private val product: Product,
        private val flight: Flights?
    ) : NavDirections {
        /**
         * Unlike flight, hotelResultItems throws when its type fits neither interface. Otherwise
         * the key would be missing and fromBundle would reject it as required.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HotelResultItems::class.java)) {
                putParcelable("hotelResultItems", this@ActionHotelResultToMap.hotelResultItems as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HotelResultItems::class.java)) {
                putSerializable("hotelResultItems", this@ActionHotelResultToMap.hotelResultItems as Serializable?)
            } else {
                throw UnsupportedOperationException(HotelResultItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A searchKey of any length, even empty, is stored; the reader only rejects null.
            putString("searchKey", this@ActionHotelResultToMap.searchKey)
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                putParcelable("product", this@ActionHotelResultToMap.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                putSerializable("product", this@ActionHotelResultToMap.product as Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // With no else branch, an unsupported Flights type just leaves the key out, which the
            // reader accepts as a null flight.
            if (Parcelable::class.java.isAssignableFrom(Flights::class.java)) {
                putParcelable("flight", this@ActionHotelResultToMap.flight as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Flights::class.java)) {
                putSerializable("flight", this@ActionHotelResultToMap.flight as Serializable?)
            }
        }

        /**
         * This action id must lead to the screen whose arguments are parsed by
         * HotelMapFragmentArgs.
         */
        override fun getActionId(): Int = R.id.action_hotelResult_to_map
    }
}
