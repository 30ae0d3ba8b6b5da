/*
 * Sorts hotel results by price from highest to lowest by swapping the compareValues arguments.
 */
package com.solmedor.view.fragment.hotel

import com.solmedor.data.model.hotel.result.HotelResultItem

class OrderByPriceDescending : Comparator<HotelResultItem> {
    override fun compare(o: HotelResultItem, t: HotelResultItem): Int {
        return compareValues(t.price, o.price)
    }
}
