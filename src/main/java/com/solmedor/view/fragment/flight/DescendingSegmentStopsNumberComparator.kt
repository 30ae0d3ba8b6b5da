/*
 * Orders segments by stopsNumber, most stops first, because o2 is compared against o1 rather than
 * the other way round.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem

class DescendingSegmentStopsNumberComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o2 as FlightResultFromToItem).stopsNumber compareTo (o1 as FlightResultFromToItem).stopsNumber
    }
}
