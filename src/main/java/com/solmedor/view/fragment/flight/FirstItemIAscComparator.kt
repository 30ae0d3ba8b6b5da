/*
 * Orders results by the first segment's stopsNumber, fewest stops first; a null list or count
 * sorts first, and an empty list throws on get(0).
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class FirstItemIAscComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as FlightResultItem).fightResultFormToList?.get(0)?.stopsNumber, (o2 as FlightResultItem).fightResultFormToList?.get(
            0
        )?.stopsNumber)
    }
}
