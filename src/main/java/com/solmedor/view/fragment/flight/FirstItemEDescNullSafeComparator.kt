package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

/**
 * A null list or amount sorts after any value; an empty list throws.
 */
class FirstItemEDescNullSafeComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as FlightResultItem).fightResultFormToList?.get(0)?.amount?.toLong(), (o1 as FlightResultItem).fightResultFormToList?.get(0)?.amount?.toLong())
    }
}
