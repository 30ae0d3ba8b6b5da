/*
 * Adds a round-trip pair of flight cards from review items already built. Index 0 is bound as the
 * departure card and index 1 as the return card. Each card has its own formatter.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.FlightReviewBaseBinding
import com.solmedor.data.model.flight.FlightReviewItems
import com.solmedor.util.binding.ValueFormatter

internal class FlightReviewsAdder(
    private val inflater: LayoutInflater,
    private val items: FlightReviewItems,
    private val fragment: ReviewAndBookFragment
) {
    fun invoke() {
        val departureBinding = DataBindingUtil.inflate<FlightReviewBaseBinding>(
            inflater,
            R.layout.flight_review_book, null, false
        )
        val returnBinding = DataBindingUtil.inflate<FlightReviewBaseBinding>(
            inflater,
            R.layout.flight_review_book, null, false
        )
        // items must hold entries at indices 0 and 1.
        departureBinding.flightReview = items[0]
        returnBinding.flightReview = items[1]
        // The flag is true only on the departure card, which matches how FlightReviewPairAdder
        // sets it.
        departureBinding.isRoundTrip = true
        returnBinding.isRoundTrip = false
        returnBinding.callback = ValueFormatter()
        departureBinding.callback = ValueFormatter()
        // The order of these two addView calls decides which card appears first in the container.
        fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
            .addView(departureBinding.root)
        fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
            .addView(returnBinding.root)
    }
}
