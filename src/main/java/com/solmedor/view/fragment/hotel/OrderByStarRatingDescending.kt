/*
 * Sorts hotel results by star count from most to fewest by swapping the compareValues arguments.
 */
package com.solmedor.view.fragment.hotel

import com.solmedor.data.model.hotel.result.HotelResultItem

class OrderByStarRatingDescending : Comparator<HotelResultItem> {
    override fun compare(o: HotelResultItem, t: HotelResultItem): Int {
        return compareValues(t.starCount, o.starCount)
    }
}
