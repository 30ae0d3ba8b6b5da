/*
 * Rebuilds the typed navigation arguments for the review-and-book screen from a Bundle. fromBundle
 * reads each key in a fixed order. The keys trip, product, hotelId and resultUniqueId are
 * required: a missing key or a null value throws IllegalArgumentException. The six review objects
 * are optional and become null when their key is absent. Each object value is checked to be
 * Parcelable or Serializable before it is cast, and the collected values are then passed by
 * position to the private constructor, so the field order and the order of that call must stay
 * aligned.
 */
package com.solmedor.view.fragment.common

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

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
 * The private constructor leaves fromBundle as the only way to build an instance here. Because it
 * is a data class, equality, hashCode and copy cover all ten fields. The non-null properties are
 * exactly the ones fromBundle treats as required, so the constructor never receives a null for
 * them.
 */
data class ReviewAndBookFragmentArgs private constructor(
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
    ) :NavArgs {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): ReviewAndBookFragmentArgs {
                // The class loader is set before any get call so the Bundle can unmarshal the
                // app's own Parcelable classes. Without it, reading a custom type from a parcelled
                // bundle can fail with ClassNotFoundException or BadParcelableException.
                bundle.classLoader = ReviewAndBookFragmentArgs::class.java.classLoader
                val __trip : Trip?
                if (bundle.containsKey("trip")) {
                    // The check tests the declared class, not the stored value, so its result is
                    // the same on every call. The throw branch is reached only if Trip implements
                    // neither interface; enums are Serializable, so an enum passes. A value of
                    // some other type stored under "trip" then fails the cast with
                    // ClassCastException.
                    if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                        __trip =  bundle.get("trip") as Trip?
                    } else {
                        throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A present key holding null, such as putSerializable("trip", null), is
                    // rejected here rather than reaching a non-null field.
                    if (__trip == null) {
                        throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                    }
                 } else {
                    throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
                 }

                val __product : Product?
                if (bundle.containsKey("product")) {
                    if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                            Serializable::class.java.isAssignableFrom(Product::class.java)) {
                        __product =  bundle.get("product") as Product?
                    } else {
                        throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (__product == null) {
                        throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
                }

                // Strings are read with getString, so no interface check is needed. getString also
                // returns null when the stored value is not a String, so an Int under "hotelId"
                // ends in the null-value exception below, not in a ClassCastException.
                val hotelId : String?
                if (bundle.containsKey("hotelId")) {
                    hotelId = bundle.getString("hotelId")
                    if (hotelId == null) {
                        throw IllegalArgumentException("Argument \"hotelId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"hotelId\" is missing and does not have an android:defaultValue")
                }

                // The optional review keys have no null check. An absent key and a key stored with
                // a null value both give null, and neither throws.
                val __hotelReview : HotelReview?
                if (bundle.containsKey("hotelReview")) {
                    if (Parcelable::class.java.isAssignableFrom(HotelReview::class.java) ||
                            Serializable::class.java.isAssignableFrom(HotelReview::class.java)) {
                        __hotelReview =  bundle.get("hotelReview") as HotelReview?
                    } else {
                        throw UnsupportedOperationException(HotelReview::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __hotelReview = null
                }

                val __flightHotelReview : FlightHotelReview?
                if (bundle.containsKey("flightHotelReview")) {
                    if (Parcelable::class.java.isAssignableFrom(FlightHotelReview::class.java) ||
                            Serializable::class.java.isAssignableFrom(FlightHotelReview::class.java)) {
                        __flightHotelReview =  bundle.get("flightHotelReview") as FlightHotelReview?
                    } else {
                        throw UnsupportedOperationException(FlightHotelReview::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __flightHotelReview = null
                }

                // The same required rule as hotelId applies here. Only null is rejected, so an
                // empty string is accepted.
                val resultUniqueId : String?
                if (bundle.containsKey("resultUniqueId")) {
                    resultUniqueId = bundle.getString("resultUniqueId")
                    if (resultUniqueId == null) {
                        throw IllegalArgumentException("Argument \"resultUniqueId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"resultUniqueId\" is missing and does not have an android:defaultValue")
                }

                // The flight, package, insurance and train reviews below follow the same optional
                // pattern as hotelReview. Only a wrong stored type makes them throw.
                val __flightReview : FlightReviewItems?
                if (bundle.containsKey("flightReview")) {
                    if (Parcelable::class.java.isAssignableFrom(FlightReviewItems::class.java) ||
                            Serializable::class.java.isAssignableFrom(FlightReviewItems::class.java)) {
                        __flightReview =  bundle.get("flightReview") as FlightReviewItems?
                    } else {
                        throw UnsupportedOperationException(FlightReviewItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __flightReview = null
                }

                val __packageReview : PackageResultItem?
                if (bundle.containsKey("packageReview")) {
                    if (Parcelable::class.java.isAssignableFrom(PackageResultItem::class.java) ||
                            Serializable::class.java.isAssignableFrom(PackageResultItem::class.java)) {
                        __packageReview =  bundle.get("packageReview") as PackageResultItem?
                    } else {
                        throw UnsupportedOperationException(PackageResultItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __packageReview = null
                }

                val __insuranceReview : InsuranceReview?
                if (bundle.containsKey("insuranceReview")) {
                    if (Parcelable::class.java.isAssignableFrom(InsuranceReview::class.java) ||
                            Serializable::class.java.isAssignableFrom(InsuranceReview::class.java)) {
                        __insuranceReview =  bundle.get("insuranceReview") as InsuranceReview?
                    } else {
                        throw UnsupportedOperationException(InsuranceReview::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __insuranceReview = null
                }

                val __trainReview : TrainReview?
                if (bundle.containsKey("trainReview")) {
                    if (Parcelable::class.java.isAssignableFrom(TrainReview::class.java) ||
                            Serializable::class.java.isAssignableFrom(TrainReview::class.java)) {
                        __trainReview =  bundle.get("trainReview") as TrainReview?
                    } else {
                        throw UnsupportedOperationException(TrainReview::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    __trainReview = null
                }
                // The argument order must match the constructor.
                return ReviewAndBookFragmentArgs(__trip, __product, hotelId, __hotelReview,__flightHotelReview, resultUniqueId,__flightReview, __packageReview, __insuranceReview, __trainReview)
            }
        }
    }
