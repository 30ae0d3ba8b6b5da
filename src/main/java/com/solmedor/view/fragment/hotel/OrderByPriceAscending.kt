/*
 * Sorts hotel results by price from lowest to highest; compareValues puts a null price first.
 */
package com.solmedor.view.fragment.hotel

import com.solmedor.data.model.hotel.result.HotelResultItem

class OrderByPriceAscending : Comparator<HotelResultItem> {
    override fun compare(o: HotelResultItem, t: HotelResultItem): Int {
        return compareValues(o.price, t.price)
    }
}
