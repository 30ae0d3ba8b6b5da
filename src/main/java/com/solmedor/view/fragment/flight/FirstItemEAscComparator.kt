/*
 * Orders results by the first segment's amount converted to Long, smallest first; a null list or
 * amount sorts first, and an empty list throws.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class FirstItemEAscComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as FlightResultItem).fightResultFormToList?.get(0)?.amount?.toLong(), (o2 as FlightResultItem).fightResultFormToList?.get(0)?.amount?.toLong())
    }
}
