/*
 * Describes one navigation step from the package results screen to the review-and-book screen. It
 * carries trip, product, the hotel id, the result's unique id and up to six optional review
 * objects. Callers get it from the companion factory, which hands back the private data class
 * typed only as NavDirections. The navigation controller then reads its action id and calls
 * getArguments for the Bundle. Each value is stored under a fixed key named after its property,
 * with Parcelable or Serializable storage chosen from the declared type.
 */
package com.solmedor.view.fragment.pkg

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

class PackageResultDirections {
    companion object {
        /**
         * Takes every argument in the same order as the data class constructor; trip, product and
         * the two String ids are required, and each review object may be null.
         */
        fun packageResultToReviewAndBook(trip: Trip, product: Product, hotelId: String, hotelReview: HotelReview?, flightHotelReview: FlightHotelReview?, resultUniqueId: String, flightReview: FlightReviewItems?, packageReview: PackageResultItem?, insuranceReview: InsuranceReview?, trainReview: TrainReview?): NavDirections =
            PackageResultToReviewAndBook(trip, product, hotelId, hotelReview, flightHotelReview, resultUniqueId, flightReview, packageReview, insuranceReview, trainReview)
    }

    /**
     * As a data class, two instances with equal fields compare equal, so the same destination with
     * the same arguments gives equal directions.
     */
    private data class PackageResultToReviewAndBook(val trip: Trip, val product: Product, val hotelId: String, val hotelReview: HotelReview?, val flightHotelReview: FlightHotelReview?, val resultUniqueId: String, val flightReview: FlightReviewItems?, val packageReview: PackageResultItem?, val insuranceReview: InsuranceReview?, val trainReview: TrainReview?) : NavDirections {
        /**
         * Resource id of the navigation-graph action this step fires; the graph used by the
         * controller must contain it.
         */
        override fun getActionId(): Int = R.id.package_result_to_reviewAndBook

        /**
         * Builds a new Bundle on every call, so changing the returned Bundle leaves this object's
         * fields as they were.
         */
        override     fun getArguments(): Bundle {
            val result = Bundle()
            // The test is made on the declared class, not on the runtime value, and Parcelable
            // wins when a type is both; since Java enums are Serializable, an enum Trip goes to
            // the putSerializable branch.
            if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                result.putParcelable("trip", this.trip as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                result.putSerializable("trip", this.trip as Serializable)
            } else {
                // Trip and Product are required, so a type that is neither Parcelable nor
                // Serializable stops with this exception instead of being dropped.
                throw UnsupportedOperationException("${Trip::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable)
            } else {
                throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Strings need no type test and are stored directly under their key.
            result.putString("hotelId", this.hotelId)
            // The cast to a nullable type lets a null review through, so the key is still written:
            // with hotelReview null, the Bundle holds the key hotelReview mapped to null.
            if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java)) {
                result.putParcelable("hotelReview", this.hotelReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
                result.putSerializable("hotelReview", this.hotelReview as Serializable?)
            }
            // Unlike trip and product, the optional reviews have no else branch, so a type that is
            // neither Parcelable nor Serializable is left out of the Bundle with no error.
            if (Parcelable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
                result.putParcelable("flightHotelReview", this.flightHotelReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
                result.putSerializable("flightHotelReview", this.flightHotelReview as Serializable?)
            }
            result.putString("resultUniqueId", this.resultUniqueId)
            if (Parcelable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
                result.putParcelable("flightReview", this.flightReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
                result.putSerializable("flightReview", this.flightReview as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
                result.putParcelable("packageReview", this.packageReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
                result.putSerializable("packageReview", this.packageReview as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
                result.putParcelable("insuranceReview", this.insuranceReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
                result.putSerializable("insuranceReview", this.insuranceReview as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(TrainReview::class.java)) {
                result.putParcelable("trainReview", this.trainReview as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TrainReview::class.java)) {
                result.putSerializable("trainReview", this.trainReview as Serializable?)
            }
            // The result always holds trip, product, hotelId and resultUniqueId; each review key
            // is present only when its type passed one of the two checks.
            return result
        }
    }
}
