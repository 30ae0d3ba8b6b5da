/*
 * Orders flight results by minTimeStart, smallest first, after casting each element to
 * FlightResultItem; a null value sorts first.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class AscendingMinTimeStartComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {

        return compareValues((o1 as FlightResultItem).minTimeStart, (o2 as FlightResultItem).minTimeStart)
    }
}
