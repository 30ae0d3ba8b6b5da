/*
 * Inflates one insurance review card, binds the given review to it and appends it to the end of
 * the fragment's review container.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.InsuranceReviewBinding
import com.solmedor.data.model.reviewbook.InsuranceReview

internal class InsuranceReviewAdder(
    private val inflater: LayoutInflater,
    private val review: InsuranceReview,
    private val fragment: ReviewAndBookFragment
) {
    fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.inflate<InsuranceReviewBinding>(
            inflater,
            R.layout.insurance_review_book, null, false
        )
        binding.insuranceReview = review
        // This needs the fragment's view to exist, or the !! throws; each call adds a new card.
        fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
            .addView(binding.root)
    }
}
