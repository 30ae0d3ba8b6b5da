package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

/**
 * Orders segments by origin time read as a number; a null or empty time counts as 0.
 */
class AscendingSegmentOriginTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val stringB = (o1 as FlightResultFromToItem).originTime ?: ""
        // Removing the colon turns "09:30" into 930 and "14:05" into 1405, which keeps clock
        // order. Other non-digits throw.
        val numericValue   = if(stringB.isNullOrEmpty())  0L else stringB.replace(":", "").toLong()
        val stringB1 = (o2 as FlightResultFromToItem).originTime ?: ""
        val numericValue1   = if(stringB1.isNullOrEmpty())  0L else stringB1.replace(":", "").toLong()

        return numericValue compareTo numericValue1
    }
}
