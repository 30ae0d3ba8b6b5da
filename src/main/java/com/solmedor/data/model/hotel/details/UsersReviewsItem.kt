package com.solmedor.data.model.hotel.details

/**
 * One user review row of the reviews screen (ReviewsFragment fills it from the details' reviews,
 * item_users_reviews shows it).
 */
class UsersReviewsItem {
    var index: Int = 0
    var submitterName: String? = null
    var submitDate: String? = null
    var content: String? = null
    var travelType: String? = null
    var travelSeason: String? = null
    var priceType: String? = null
}
