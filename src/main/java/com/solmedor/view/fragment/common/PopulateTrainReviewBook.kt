/*
 * Binds the first two train segments of a TrainReview to two train_review_book layouts, titled
 * from AppState's segment titles with a trailing space. Both are appended in order to the
 * fragment's containerProductReviewBook layout.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.TrainReviewBookBinding
import com.solmedor.data.model.reviewbook.TrainReview
import com.solmedor.util.AppState
import com.solmedor.util.binding.ValueFormatter

fun populateTrainReviewBook(
    inflater: LayoutInflater,
    trainReview: TrainReview,
    reviewAndBookFragment: ReviewAndBookFragment
) {
    var b = DataBindingUtil.inflate<TrainReviewBookBinding>(inflater, R.layout.train_review_book, null, false)
    var b1 = DataBindingUtil.inflate<TrainReviewBookBinding>(inflater, R.layout.train_review_book, null, false)
    // trains needs at least two entries, or indexing throws.
    b.trainSegment = trainReview.trains[0]
    b.setCallback(ValueFormatter())
    b.title = AppState.firstSegmentTitle + " "

    b1.trainSegment = trainReview.trains[1]
    b1.setCallback(ValueFormatter())
    b1.title = AppState.secondSegmentTitle + " "
    // The !! throws when the view is null or has no such container.
    reviewAndBookFragment.view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!.addView(b.root)
    reviewAndBookFragment.view?.findViewById<LinearLayout>(R.id.containerProductReviewBook)!!.addView(b1.root)

}
