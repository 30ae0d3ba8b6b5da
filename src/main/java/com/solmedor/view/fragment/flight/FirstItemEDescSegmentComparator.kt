/*
 * Orders results by the first segment's amount converted to Long, largest first because the
 * operands are swapped; a null sorts last, and an empty list throws.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class FirstItemEDescSegmentComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as FlightResultItem).fightResultFormToList?.get(0)?.amount?.toLong(), (o1 as FlightResultItem).fightResultFormToList?.get(0)?.amount?.toLong())
    }
}
