/*
 * Appends a hotel review card for a flight-plus-hotel booking to the fragment's review container,
 * and also makes the "more information" list visible.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.HotelReviewBookBinding
import com.solmedor.data.model.reviewbook.FlightHotelReview

internal class FlightHotelReviewAdder(
    private val inflater: LayoutInflater,
    private val fragment: ReviewAndBookFragment,
    private val flightHotelReview: FlightHotelReview?
) {
    fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.inflate<HotelReviewBookBinding>(
            inflater,
            R.layout.hotel_review_book, null, false
        )
        // The fragment must already have a view, so this runs only between view creation and
        // destruction; otherwise the !! throws.
        fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView_moreInformation)
            .visibility = View.VISIBLE

        // A null flightHotelReview binds a null review rather than failing.
        binding.setReview(flightHotelReview?.hotelReview)
        fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
            .addView(binding.root)
    }
}
