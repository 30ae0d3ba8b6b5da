/*
 * Packages the arguments for the action_changeFlight_to_reviewAndBook navigation action. Callers
 * get a NavDirections from the companion factory, which wraps its parameters in a private
 * implementation. The navigation component then reads the action id and calls getArguments, which
 * builds a Bundle keyed by each parameter name, choosing Parcelable or Serializable storage per
 * declared type.
 */
package com.solmedor.view.fragment.flighthotel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solmedor.R
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.Trip
import com.solmedor.data.model.flight.FlightReviewItems
import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.data.model.reviewbook.FlightHotelReview
import com.solmedor.data.model.reviewbook.HotelReview
import com.solmedor.data.model.reviewbook.InsuranceReview
import com.solmedor.data.model.reviewbook.TrainReview
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * type and its companion factory.
 */
class FlightHotelFragmentDirections private constructor() {
    /**
     * As a data class it gets equals and hashCode over all ten fields, so two actions with the
     * same arguments compare equal. Being private, callers only ever see it as NavDirections.
     */
    private data class ActionChangeFlightToReviewAndBook(
        val trip: Trip,
        val product: Product,
        val hotelId: String,
        val hotelReview: HotelReview?,
        val flightHotelReview: FlightHotelReview?,
        val resultUniqueId: String,
        val flightReview: FlightReviewItems?,
        val packageReview: PackageResultItem?,
        val insuranceReview: InsuranceReview?,
        val trainReview: TrainReview?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_changeFlight_to_reviewAndBook

        /**
         * A new Bundle is built on every call. Each object argument is stored according to its
         * declared class, not the runtime value, and Parcelable wins when a type implements both.
         * The non-null trip and product throw UnsupportedOperationException when their type is
         * neither Parcelable nor Serializable. The nullable review objects are simply left out of
         * the bundle in that case.
         */
        override fun getArguments(): Bundle {
            return Bundle().apply {
                // trip
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    putParcelable("trip", trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    putSerializable("trip", trip as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // product
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    putParcelable("product", product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    putSerializable("product", product as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // hotelId
                putString("hotelId", hotelId)

                // hotelReview
                if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java)) {
                    // The nullable cast lets a missing review through. The key is then still
                    // written, holding null.
                    putParcelable("hotelReview", hotelReview as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
                    putSerializable("hotelReview", hotelReview as Serializable?)
                }

                // flightHotelReview
                if (Parcelable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
                    putParcelable("flightHotelReview", flightHotelReview as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
                    putSerializable("flightHotelReview", flightHotelReview as Serializable?)
                }

                // resultUniqueId
                putString("resultUniqueId", resultUniqueId)

                // flightReview
                if (Parcelable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
                    putParcelable("flightReview", flightReview as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
                    putSerializable("flightReview", flightReview as Serializable?)
                }

                // packageReview
                if (Parcelable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
                    putParcelable("packageReview", packageReview as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
                    putSerializable("packageReview", packageReview as Serializable?)
                }

                // insuranceReview
                if (Parcelable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
                    putParcelable("insuranceReview", insuranceReview as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
                    putSerializable("insuranceReview", insuranceReview as Serializable?)
                }

                // trainReview
                if (Parcelable::class.java.isAssignableFrom(TrainReview::class.java)) {
                    putParcelable("trainReview", trainReview as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TrainReview::class.java)) {
                    putSerializable("trainReview", trainReview as Serializable?)
                }
            }
        }
    }

    companion object {
        /**
         * Only trip, product, hotelId and resultUniqueId are required. Because resultUniqueId
         * follows two defaulted parameters, a caller that skips hotelReview and flightHotelReview
         * must pass it by name, e.g. actionChangeFlightToReviewAndBook(trip, product, id,
         * resultUniqueId = uid).
         */
        fun actionChangeFlightToReviewAndBook(
            trip: Trip,
            product: Product,
            hotelId: String,
            hotelReview: HotelReview? = null,
            flightHotelReview: FlightHotelReview? = null,
            resultUniqueId: String,
            flightReview: FlightReviewItems? = null,
            packageReview: PackageResultItem? = null,
            insuranceReview: InsuranceReview? = null,
            trainReview: TrainReview? = null
        ): NavDirections = ActionChangeFlightToReviewAndBook(
            trip, product, hotelId, hotelReview, flightHotelReview, resultUniqueId,
            flightReview, packageReview, insuranceReview, trainReview
        )
    }
}
