/*
 * Builds the navigation action from the flight result screen to the review-and-book destination.
 * The companion factory takes the trip, product, IDs and optional per-product review objects, and
 * wraps them in an action object. Navigation reads getActionId for the target and getArguments for
 * a Bundle keyed by argument name. equals and hashCode compare all ten arguments, so two actions
 * built from equal values are treated as the same.
 */
package com.solmedor.view.fragment.flight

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
 * Outer holder whose only member here is the review-and-book action, reached through the companion
 * factory.
 */
class ResultFlightFragmentDirections {
  /**
   * Its constructor takes plain parameters rather than properties, so init copies each one into a
   * private field. After that, nothing changes them, which keeps equals and hashCode stable.
   */
  internal class ActionResultFlightToReviewAndBook(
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
  ) : NavDirections {
    private val trip: Trip

    private val product: Product

    private val hotelId: String

    private val hotelReview: HotelReview?

    private val flightHotelReview: FlightHotelReview?

    private val resultUniqueId: String

    private val flightReview: FlightReviewItems?

    private val packageReview: PackageResultItem?

    private val insuranceReview: InsuranceReview?

    private val trainReview: TrainReview?

    init {
      this.trip = trip
      this.product = product
      this.hotelId = hotelId
      this.hotelReview = hotelReview
      this.flightHotelReview = flightHotelReview
      this.resultUniqueId = resultUniqueId
      this.flightReview = flightReview
      this.packageReview = packageReview
      this.insuranceReview = insuranceReview
      this.trainReview = trainReview
    }

    /**
     * Each call creates a new Bundle. The keys are the argument names, so renaming one here
     * changes what the receiving screen finds.
     */
    override fun getArguments(): Bundle {
      var __result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable. An enum takes the Serializable branch, because java.lang.Enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
        __result.putParcelable("trip", this.trip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
        __result.putSerializable("trip", this.trip as Serializable)
      } else {
        // The check runs on the class, not the value. If Trip implements neither interface, every
        // call throws, whatever trip holds.
        throw UnsupportedOperationException(Trip::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        __result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        __result.putSerializable("product", this.product as Serializable)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      __result.putString("hotelId", this.hotelId)
      // Unlike trip and product, the nullable review types have no else branch. A type
      // implementing neither interface is left out of the Bundle, and a null value is stored under
      // its key.
      if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java)) {
        __result.putParcelable("hotelReview", this.hotelReview as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
        __result.putSerializable("hotelReview", this.hotelReview as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
        __result.putParcelable("flightHotelReview", this.flightHotelReview as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
        __result.putSerializable("flightHotelReview", this.flightHotelReview as Serializable?)
      }
      __result.putString("resultUniqueId", this.resultUniqueId)
      if (Parcelable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
        __result.putParcelable("flightReview", this.flightReview as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
        __result.putSerializable("flightReview", this.flightReview as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
        __result.putParcelable("packageReview", this.packageReview as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
        __result.putSerializable("packageReview", this.packageReview as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
        __result.putParcelable("insuranceReview", this.insuranceReview as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
        __result.putSerializable("insuranceReview", this.insuranceReview as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(TrainReview::class.java)) {
        __result.putParcelable("trainReview", this.trainReview as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TrainReview::class.java)) {
        __result.putSerializable("trainReview", this.trainReview as Serializable?)
      }
      return __result
    }

    /**
     * Navigation action resource ID that the navigation graph maps to the review-and-book
     * destination.
     */
    override fun getActionId(): Int = R.id.action_resultFlight_to_reviewAndBook

    /**
     * Identity short-circuits first. Then all ten arguments are compared with ==, which uses each
     * type's equals and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionResultFlightToReviewAndBook) return false
      if (trip != other.trip) return false
      if (product != other.product) return false
      if (hotelId != other.hotelId) return false
      if (hotelReview != other.hotelReview) return false
      if (flightHotelReview != other.flightHotelReview) return false
      if (resultUniqueId != other.resultUniqueId) return false
      if (flightReview != other.flightReview) return false
      if (packageReview != other.packageReview) return false
      if (insuranceReview != other.insuranceReview) return false
      if (trainReview != other.trainReview) return false
      return true
    }

    /**
     * Hashes the same ten fields as equals, in the same order, so equal actions get equal hashes.
     * A null optional adds 0. For example, field hashes 5 then 7 give 31*5+7=162.
     */
    override fun hashCode(): Int {
      var __result = trip.hashCode()
      __result = 31 * __result + product.hashCode()
      __result = 31 * __result + hotelId.hashCode()
      __result = 31 * __result + (hotelReview?.hashCode() ?: 0)
      __result = 31 * __result + (flightHotelReview?.hashCode() ?: 0)
      __result = 31 * __result + resultUniqueId.hashCode()
      __result = 31 * __result + (flightReview?.hashCode() ?: 0)
      __result = 31 * __result + (packageReview?.hashCode() ?: 0)
      __result = 31 * __result + (insuranceReview?.hashCode() ?: 0)
      __result = 31 * __result + (trainReview?.hashCode() ?: 0)
      return __result
    }

    /**
     * Prints every argument through its own toString, with null optionals shown as null.
     */
    override fun toString(): String =
        "ActionResultFlightToReviewAndBook(trip=$trip, product=$product, hotelId=$hotelId, hotelReview=$hotelReview, flightHotelReview=$flightHotelReview, resultUniqueId=$resultUniqueId, flightReview=$flightReview, packageReview=$packageReview, insuranceReview=$insuranceReview, trainReview=$trainReview)"
  }

  /**
   * Callers only see NavDirections, since the action class itself is internal.
   */
  companion object {
    /**
     * packageReview, insuranceReview and trainReview default to null. hotelReview,
     * flightHotelReview and flightReview must always be passed, even as null.
     */
    fun actionResultFlightToReview(
      trip: Trip,
      product: Product,
      hotelId: String,
      hotelReview: HotelReview?,
      flightHotelReview: FlightHotelReview?,
      resultUniqueId: String,
      flightReview: FlightReviewItems?,
      packageReview: PackageResultItem? = null,
      insuranceReview: InsuranceReview? = null,
      trainReview: TrainReview? = null
    ): NavDirections = ActionResultFlightToReviewAndBook(trip, product, hotelId, hotelReview,
        flightHotelReview, resultUniqueId, flightReview, packageReview, insuranceReview, trainReview)
  }
}
