/*
 * Builds the departure and return flight cards for a package. The fragment first turns the
 * package's flight segments and check-in/check-out dates into a pair of FlightReview objects. Each
 * review then gets a date from a segment and is bound to its own inflated card. The departure card
 * is appended to the review container before the return card.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.FlightReviewBaseBinding
import com.solmedor.data.model.flight.details.Segment
import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.data.model.reviewbook.FlightReview
import com.solmedor.util.binding.ValueFormatter

@Suppress("DEPRECATION")
internal class FlightReviewPairAdder(
    private val fragment: ReviewAndBookFragment,
    private val packageItem: PackageResultItem?,
    private val inflater: LayoutInflater
) {
    fun invoke() {
        // packageItem and both of its dates must be non-null, or the !! throws before any card is
        // built.
        val pair = fragment.buildFlightReviewPair(
            packageItem?.flightDetailSegments as List<Segment>?,
            packageItem?.checkInDate!!, packageItem?.checkOutDate!!
        )
        val departureReview: FlightReview = pair.first
        val returnReview: FlightReview = pair.second
        // Two separate bindings are needed because one inflated view can be attached to only one
        // parent.
        val departureBinding = DataBindingUtil.inflate<FlightReviewBaseBinding>(
            inflater,
            R.layout.flight_review_book, null, false
        )
        val returnBinding = DataBindingUtil.inflate<FlightReviewBaseBinding>(
            inflater,
            R.layout.flight_review_book, null, false
        )

        if (!departureReview.equals("")) {
            val segment: List<Segment?>? = packageItem!!.flightDetailSegments
            // The departure date comes from the first segment, so the list must be non-empty and
            // that segment's departureDate must be non-null.
            val departureSegment: Segment? = segment?.get(0)
            val date: String = departureSegment?.departureDate!!
            departureReview.dateDeparture = date
            departureBinding.flightReview = departureReview
            departureBinding.callback = ValueFormatter()
            departureBinding.isRoundTrip = true

            fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
                .addView(departureBinding.root)
        }
        if (!returnReview.equals("")) {
            val segment: List<Segment?>? = packageItem!!.flightDetailSegments
            // The return date comes from the second segment, so fewer than two segments throws
            // here.
            val departureSegment: Segment? = segment?.get(1)
            val date: String = departureSegment?.departureDate!!
            // It is stored as dateArrival on the return review, even though it is read from the
            // segment's departureDate.
            returnReview.dateArrival = date
            returnBinding.flightReview = returnReview
            returnBinding.callback = ValueFormatter()
            returnBinding.isRoundTrip=false

            fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
                .addView(returnBinding.root)
        }
    }
}
