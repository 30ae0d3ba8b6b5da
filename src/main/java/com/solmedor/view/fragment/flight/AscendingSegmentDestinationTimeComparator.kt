package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

/**
 * Orders segments by destination time read as a number, so "07:45" compares as 745.
 */
class AscendingSegmentDestinationTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val stringB = (o1 as FlightResultFromToItem).destinationTime ?: ""
        // A null or empty time counts as 0 and sorts first. Other non-digits throw.
        val numericValue   = if(stringB.isNullOrEmpty())  0L else stringB.replace(":", "").toLong()
        val stringB1 = (o2 as FlightResultFromToItem).destinationTime ?: ""
        val numericValue1   = if(stringB1.isNullOrEmpty())  0L else stringB1.replace(":", "").toLong()

        return numericValue compareTo numericValue1
    }
}
