package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

/**
 * Operands are swapped, so the largest first-segment stop count comes first; a null list sorts
 * last, and an empty list throws.
 */
class FirstItemIDescComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as FlightResultItem).fightResultFormToList?.get(0)?.stopsNumber, (o1 as FlightResultItem).fightResultFormToList?.get(
            0
        )?.stopsNumber)
    }

}
