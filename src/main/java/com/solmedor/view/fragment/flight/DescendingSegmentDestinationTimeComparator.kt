package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

/**
 * Operands are swapped, so later destination times come first and null or empty times (counted as
 * 0) come last.
 */
class DescendingSegmentDestinationTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val stringB = (o2 as FlightResultFromToItem).destinationTime ?: ""
        // "22:05" becomes 2205. Any non-digit other than a colon throws NumberFormatException.
        val numericValue   = if(stringB.isNullOrEmpty())  0L else stringB.replace(":", "").toLong()
        val stringB1 = (o1 as FlightResultFromToItem).destinationTime ?: ""
        val numericValue1   = if(stringB1.isNullOrEmpty())  0L else stringB1.replace(":", "").toLong()

        return numericValue compareTo numericValue1
    }


}
