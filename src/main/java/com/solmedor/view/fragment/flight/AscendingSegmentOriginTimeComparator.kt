/*
 * Orders segments by origin time, earliest first, by reading each time string as a number once its
 * colons are removed.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

class AscendingSegmentOriginTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val time = (o1 as FlightResultFromToItem).originTime ?: ""
        // A null or empty time counts as 0 and sorts first; "06:40" becomes 640, so it precedes
        // "13:20" (1320); any other non-digit text makes toLong throw.
        val numericValue   = if(time.isNullOrEmpty())  0L else time.replace(":", "").toLong()
        val otherTime = (o2 as FlightResultFromToItem).originTime ?: ""
        val numericValue1   = if(otherTime.isNullOrEmpty())  0L else otherTime.replace(":", "").toLong()

        return numericValue compareTo numericValue1
    }
}
