package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

/**
 * Operands are swapped, so later origin times come first and null or empty times (counted as 0)
 * come last.
 */
class DescendingSegmentOriginTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val stringB = (o2 as FlightResultFromToItem).originTime ?: ""
        // "18:20" becomes 1820. Any non-digit other than a colon throws NumberFormatException.
        val numericValue   = if(stringB.isNullOrEmpty())  0L else stringB.replace(":", "").toLong()
        val stringB1 = (o1 as FlightResultFromToItem).originTime ?: ""
        val numericValue1   = if(stringB1.isNullOrEmpty())  0L else stringB1.replace(":", "").toLong()

        return  numericValue  compareTo numericValue1
    }


}
