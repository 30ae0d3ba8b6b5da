package com.solmedor.data.model.flight

import com.solmedor.data.model.reviewbook.FlightReview
import java.io.Serializable

/** The chosen flights handed to review-and-book, one FlightReview per leg. */
class FlightReviewItems : ArrayList<FlightReview>(), Serializable
