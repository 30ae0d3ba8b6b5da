/*
 * Adds a single flight card for a one-way trip. Only items[0] is bound, and any other entries are
 * ignored.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.FlightReviewBaseBinding
import com.solmedor.data.model.flight.FlightReviewItems
import com.solmedor.util.binding.ValueFormatter

internal class SingleFlightReviewAdder(
    private val inflater: LayoutInflater,
    private val items: FlightReviewItems,
    private val fragment: ReviewAndBookFragment
) {
    fun invoke() {
        val binding = DataBindingUtil.inflate<FlightReviewBaseBinding>(
            inflater,
            R.layout.flight_review_book, null, false
        )
        // items must hold at least one entry.
        binding.flightReview = items[0]
        binding.isRoundTrip = true // only departure (index 0)
        binding.callback = ValueFormatter()
        // This needs the fragment's view to exist, or the !! throws; the card is appended after
        // any cards already in the container.
        fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
            .addView(binding.root)
    }
}
