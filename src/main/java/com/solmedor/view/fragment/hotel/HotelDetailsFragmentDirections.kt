/*
 * Builds the two navigation actions that leave the hotel details screen, each as a NavDirections
 * object that holds its arguments and reports which action in the navigation graph to follow. The
 * companion functions are the only way to create them. The navigation controller later calls
 * getArguments to pack the stored values into a Bundle under fixed string keys, and getActionId to
 * find the route. The receiving screens must read those same keys. The flight+hotel route needs a
 * non-null hotel review and flights. The review-and-book route carries several review objects,
 * each of which may be null.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solmedor.R
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.flight.FlightReviewItems
import com.solmedor.data.model.flighthotel.result.Flights
import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.data.model.reviewbook.FlightHotelReview
import com.solmedor.data.model.reviewbook.HotelReview
import com.solmedor.data.model.reviewbook.InsuranceReview
import com.solmedor.data.model.reviewbook.TrainReview
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers only use the companion
 * functions.
 */
class HotelDetailsFragmentDirections private constructor() {
    companion object HotelDetailsDirectionsCompanion {
        /**
         * Passes all ten values through in the same order to the action's constructor, so swapping
         * two arguments of the same type, such as hotelId and resultUniqueId, would compile but
         * send values under the wrong keys.
         */
        fun actionDetailsToReviewBook(
            trip: Trip,
            product: Product,
            hotelId: String,
            hotelReview: HotelReview?,
            flightHotelReview: FlightHotelReview?,
            resultUniqueId: String,
            flightReview: FlightReviewItems?,
            packageReview: PackageResultItem?,
            insuranceReview: InsuranceReview?,
            trainReview: TrainReview?
        ): NavDirections = ActionHotelDetailsToReviewAndBookFragment(
            trip, product, hotelId, hotelReview, flightHotelReview, resultUniqueId,
            flightReview, packageReview, insuranceReview, trainReview
        )

        /** Flight+hotel goes through the flight change screen before review-and-book. */
        fun actionDetailsToFlightHotelReviewBook(
            trip: Trip,
            hotelReview: HotelReview,
            flights: Flights,
            hotelId: String,
            resultUniqueId: String
        ): NavDirections = ActionHotelDetailsToFlightChange(trip, hotelReview, flights, hotelId, resultUniqueId)
    }

    /**
     * As a data class its equals and hashCode cover all five fields, so two actions built from
     * equal arguments compare equal.
     */
    private data class ActionHotelDetailsToFlightChange(
        private val trip: Trip,
        private val hotelReview: HotelReview,
        private val flights: Flights,
        private val hotelId: String,
        private val resultUniqueId: String
    ) : NavDirections {
        /**
         * Each check tests the declared class, not the runtime value, so every call takes the same
         * branch for a given type. A type that implements both interfaces is stored as a
         * Parcelable because that test comes first.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                // This cast cannot fail, since the branch is only entered when Trip is assignable
                // to Parcelable.
                putParcelable("trip", this@ActionHotelDetailsToFlightChange.trip as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                putSerializable("trip", this@ActionHotelDetailsToFlightChange.trip as Serializable)
            } else {
                // The exception is raised only when getArguments runs, not when the action is
                // constructed, so a bad argument type shows up at navigation time.
                throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The same Parcelable-then-Serializable choice repeats for hotelReview and flights,
            // both non-null here, so none of the three objects is ever stored as null.
            if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java)) {
                putParcelable("hotelReview", this@ActionHotelDetailsToFlightChange.hotelReview as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
                putSerializable("hotelReview", this@ActionHotelDetailsToFlightChange.hotelReview as Serializable)
            } else {
                throw UnsupportedOperationException(HotelReview::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Flights::class.java)) {
                putParcelable("flights", this@ActionHotelDetailsToFlightChange.flights as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Flights::class.java)) {
                putSerializable("flights", this@ActionHotelDetailsToFlightChange.flights as Serializable)
            } else {
                throw UnsupportedOperationException(Flights::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Strings go straight into the Bundle with no type check; an empty id is stored as is.
            putString("hotelId", this@ActionHotelDetailsToFlightChange.hotelId)
            putString("resultUniqueId", this@ActionHotelDetailsToFlightChange.resultUniqueId)
        }

        /**
         * The destination is whatever this action id points to in the navigation graph.
         */
        override fun getActionId(): Int = R.id.action_hotel_details_to_flight_change
    }

    /**
     * Only trip, product, hotelId and resultUniqueId are required; the six review fields are
     * nullable.
     */
    private data class ActionHotelDetailsToReviewAndBookFragment(
        private val trip: Trip,
        private val product: Product,
        private val hotelId: String,
        private val hotelReview: HotelReview?,
        private val flightHotelReview: FlightHotelReview?,
        private val resultUniqueId: String,
        private val flightReview: FlightReviewItems?,
        private val packageReview: PackageResultItem?,
        private val insuranceReview: InsuranceReview?,
        private val trainReview: TrainReview?
    ) : NavDirections {
        /**
         * The key order is irrelevant to the Bundle. trip and product throw when their type fits
         * neither interface, but the nullable reviews have no else branch, so an unsupported
         * review type simply leaves its key out.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                putParcelable("trip", this@ActionHotelDetailsToReviewAndBookFragment.trip as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                putSerializable("trip", this@ActionHotelDetailsToReviewAndBookFragment.trip as Serializable)
            } else {
                throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The product argument follows the same required pattern as trip, throwing if Product
            // fits neither interface.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                putParcelable("product", this@ActionHotelDetailsToReviewAndBookFragment.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                putSerializable("product", this@ActionHotelDetailsToReviewAndBookFragment.product as Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("hotelId", this@ActionHotelDetailsToReviewAndBookFragment.hotelId)
            if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java)) {
                // Casting to the nullable Parcelable type lets a null review through: the key is
                // still written, with a null value, rather than omitted.
                putParcelable("hotelReview", this@ActionHotelDetailsToReviewAndBookFragment.hotelReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
                putSerializable("hotelReview", this@ActionHotelDetailsToReviewAndBookFragment.hotelReview as Serializable?)
            }
            // flightHotelReview is handled the same way as hotelReview, so a null value is stored
            // under its key.
            if (Parcelable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
                putParcelable("flightHotelReview", this@ActionHotelDetailsToReviewAndBookFragment.flightHotelReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
                putSerializable("flightHotelReview", this@ActionHotelDetailsToReviewAndBookFragment.flightHotelReview as Serializable?)
            }
            // resultUniqueId is written between the reviews, but key order has no effect on what
            // the receiving screen reads.
            putString("resultUniqueId", this@ActionHotelDetailsToReviewAndBookFragment.resultUniqueId)
            // flightReview, packageReview, insuranceReview and trainReview below repeat the
            // nullable pattern, each under its own key.
            if (Parcelable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
                putParcelable("flightReview", this@ActionHotelDetailsToReviewAndBookFragment.flightReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
                putSerializable("flightReview", this@ActionHotelDetailsToReviewAndBookFragment.flightReview as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
                putParcelable("packageReview", this@ActionHotelDetailsToReviewAndBookFragment.packageReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
                putSerializable("packageReview", this@ActionHotelDetailsToReviewAndBookFragment.packageReview as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
                putParcelable("insuranceReview", this@ActionHotelDetailsToReviewAndBookFragment.insuranceReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
                putSerializable("insuranceReview", this@ActionHotelDetailsToReviewAndBookFragment.insuranceReview as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(TrainReview::class.java)) {
                putParcelable("trainReview", this@ActionHotelDetailsToReviewAndBookFragment.trainReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TrainReview::class.java)) {
                putSerializable("trainReview", this@ActionHotelDetailsToReviewAndBookFragment.trainReview as Serializable?)
            }
        }

        /**
         * This is a different action id from the flight-change route, so the two companion
         * functions lead to different screens.
         */
        override fun getActionId(): Int = R.id.action_hotel_details_to_reviewAndBookFragment
    }
}
