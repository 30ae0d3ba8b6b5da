/*
 * Compares two segments by stop count; both operands are cast to FlightResultFromToItem, so any
 * other element type throws.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

/**
 * Segments with the fewest stops come first.
 */
class AscendingSegmentStopsNumberComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as FlightResultFromToItem).stopsNumber compareTo (o2 as FlightResultFromToItem).stopsNumber
    }
}
