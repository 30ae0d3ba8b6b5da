/*
 * Inflates two flight_review_book bindings and fills them with the first and second flights of the
 * review held in the ObjectRef. It then appends them, in that order, to the fragment's
 * containerProductReviewBook layout, so the fragment's view must already exist.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.FlightReviewBaseBinding
import com.solmedor.data.model.reviewbook.FlightHotelReview
import com.solmedor.util.binding.ValueFormatter
import kotlin.jvm.internal.Ref

fun populateFlightReviewBook(
    inflater: LayoutInflater,
    flightHotelReview: Ref.ObjectRef<FlightHotelReview?>,
    reviewAndBookFragment: ReviewAndBookFragment
) {
    var b = DataBindingUtil.inflate<FlightReviewBaseBinding>(inflater, R.layout.flight_review_book, null, false)
    var b1 = DataBindingUtil.inflate<FlightReviewBaseBinding>(inflater, R.layout.flight_review_book, null, false)
    // A review is null when the ref or its flights is null; fewer than two flights throws at
    // get(1).
    var review0 = flightHotelReview.element?.flights?.get(0)
    var review1 = flightHotelReview.element?.flights?.get(1)
    b.setFlightReview(review0)
    b1.setFlightReview(review1)
    b.setRoundTrip(true)
    b1.setRoundTrip(false)
    b1.setCallback(ValueFormatter())
    b.setCallback(ValueFormatter())
    // The !! throws if the view is null or lacks the container.
    reviewAndBookFragment.view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!.addView(b.root)
    reviewAndBookFragment.view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!.addView(b1.root)
}
