/*
 * Sorts hotel results by star count from fewest to most; compareValues puts a null count first.
 */
package com.solmedor.view.fragment.hotel

import com.solmedor.data.model.hotel.result.HotelResultItem

class OrderByStarRatingAscending : Comparator<HotelResultItem> {
    override fun compare(o: HotelResultItem, t: HotelResultItem): Int {
        return compareValues(o.starCount, t.starCount)
    }
}
