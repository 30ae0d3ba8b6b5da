/*
 * Builds the navigation action from the train result screen to review-and-book and packs its ten
 * arguments into a Bundle. Both the outer constructor and the action class are private, so the
 * companion factory is the only way to obtain one. For each typed argument, getArguments picks
 * putParcelable or putSerializable by checking which interface the declared class implements. Trip
 * and Product must implement one of them or getArguments throws. A nullable review whose type
 * implements neither is left out of the Bundle without error, and the two Strings are stored
 * directly.
 */
package com.solmedor.view.fragment.train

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
 * Serves only as a holder for the companion factory; it cannot be instantiated.
 */
class TrainResultFragmentDirections private constructor() {
  /**
   * As a data class, two actions are equal when all ten arguments are equal.
   */
  private data class ActionTrainResultToReviewAndBook(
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
    /**
     * NavController resolves this id against the navigation graph to find the destination.
     */
    override fun getActionId(): Int = R.id.action_train_result_to_reviewAndBook

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class, not the runtime instance, so every call takes the
      // same branch; Parcelable wins when a type implements both.
      if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
        result.putParcelable("trip", this.trip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
        result.putSerializable("trip", this.trip as Serializable)
      } else {
        // Thrown on every call to getArguments while Trip implements neither interface, not when
        // the action is built.
        throw UnsupportedOperationException(Trip::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // hotelId and resultUniqueId are non-null Strings stored as given; an empty string stays
      // empty.
      result.putString("hotelId", this.hotelId)
      if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java)) {
        // A null review is still stored, as a null value under its key, so the destination sees
        // the key present.
        result.putParcelable("hotelReview", this.hotelReview as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
        result.putSerializable("hotelReview", this.hotelReview as Serializable?)
      }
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
      // Keys match the parameter names, which the destination uses to read its arguments.
      return result
    }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, so callers see only the action id and the Bundle,
     * which they pass to NavController.navigate.
     */
    fun actionTrainResultToReviewBook(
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
    ): NavDirections = ActionTrainResultToReviewAndBook(trip, product, hotelId, hotelReview,
        flightHotelReview, resultUniqueId, flightReview, packageReview, insuranceReview, trainReview)
  }
}
