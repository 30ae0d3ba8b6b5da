/*
 * Builds the navigation action that leads from the insurance result screen to the review-book
 * destination, carrying trip, product, two identifiers and one optional review object per product
 * kind. Callers go through the companion factory, which returns the private action class typed
 * only as NavDirections. The navigation component reads the action id and calls getArguments,
 * which writes each field into a Bundle under its own name, choosing Parcelable or Serializable
 * storage from the field's declared class.
 */
package com.solmedor.view.fragment.insurance

import android.annotation.SuppressLint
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
 * The private constructor means this class is never instantiated; it only groups the companion
 * factory.
 */
class InsuranceResultDirections private constructor() {
  /**
   * As a data class, two actions built from equal arguments compare equal and share a hash code.
   */
  private data class ActionInsuranceResultToReviewbook(
    public val trip: Trip,
    public val product: Product,
    public val hotelId: String,
    public val hotelReview: HotelReview?,
    public val flightHotelReview: FlightHotelReview?,
    public val resultUniqueId: String,
    public val flightReview: FlightReviewItems?,
    public val packageReview: PackageResultItem?,
    public val insuranceReview: InsuranceReview?,
    public val trainReview: TrainReview?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_insurance_result_to_reviewbook

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        // Each key is the field's own name, so whatever reads these arguments must use exactly
        // these strings.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable; a Kotlin enum that is not Parcelable still passes the second test, because
        // every enum class implements Serializable through java.lang.Enum.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          // Trip and Product are required, so a type that fits neither interface fails here
          // instead of being dropped.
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
        // hotelId and resultUniqueId are non-null strings, so these two keys are always present.
        result.putString("hotelId", this.hotelId)
        // For the nullable review fields a null value is still written under its key, while a
        // class fitting neither interface is skipped with no key at all, unlike trip and product.
        if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java)) {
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
        return result
      }
  }

  public companion object {
    /**
     * All ten arguments are positional and required, so a caller must pass null explicitly for
     * each review it does not have.
     */
    public fun actionInsuranceResultToReviewbook(
      trip: Trip,
      product: Product,
      hotelId: String,
      hotelReview: HotelReview?,
      flightHotelReview: FlightHotelReview?,
      resultUniqueId: String,
      flightReview: FlightReviewItems?,
      packageReview: PackageResultItem?,
      insuranceReview: InsuranceReview?,
      trainReview: TrainReview?,
    ): NavDirections = ActionInsuranceResultToReviewbook(trip, product, hotelId,
        hotelReview, flightHotelReview, resultUniqueId, flightReview, packageReview, insuranceReview,
        trainReview)
  }
}
