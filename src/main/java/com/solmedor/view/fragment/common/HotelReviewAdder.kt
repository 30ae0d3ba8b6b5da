/*
 * Inflates one hotel review card, binds the given review to it and appends it to the fragment's
 * review container.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.HotelReviewBookBinding
import com.solmedor.data.model.reviewbook.HotelReview

internal class HotelReviewAdder(
    private val inflater: LayoutInflater,
    private val review: HotelReview,
    private val fragment: ReviewAndBookFragment
) {
    fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.inflate<HotelReviewBookBinding>(
            inflater,
            R.layout.hotel_review_book, null, false
        )
        binding.setReview(review)
        // This needs the fragment's view to exist, or the !! throws; each call appends one more
        // card.
        fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
            .addView(binding.root)
    }
}
