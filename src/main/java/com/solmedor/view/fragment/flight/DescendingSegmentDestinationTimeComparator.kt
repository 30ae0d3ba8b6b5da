/*
 * Orders segments by destination time, latest first, by reading each time with its colons removed
 * as a number.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

class DescendingSegmentDestinationTimeComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // o2 is read first and placed on the left of compareTo, which reverses the order; null or
        // empty counts as 0 and sorts last, so "21:30" (2130) comes before "08:15" (815).
        val time = (o2 as FlightResultFromToItem).destinationTime ?: ""
        val numericValue   = if(time.isNullOrEmpty())  0L else time.replace(":", "").toLong()
        val otherTime = (o1 as FlightResultFromToItem).destinationTime ?: ""
        val numericValue1   = if(otherTime.isNullOrEmpty())  0L else otherTime.replace(":", "").toLong()

        return numericValue compareTo numericValue1
    }


}
