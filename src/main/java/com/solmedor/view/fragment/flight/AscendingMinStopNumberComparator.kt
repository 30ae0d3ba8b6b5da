/*
 * Compares two flight results by stop count alone, so equal counts give 0 and a stable sort keeps
 * their order.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

/**
 * Results with the smallest minStopNumber come first.
 */
class AscendingMinStopNumberComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as FlightResultItem).minStopNumber compareTo (o2 as FlightResultItem).minStopNumber
    }
}
