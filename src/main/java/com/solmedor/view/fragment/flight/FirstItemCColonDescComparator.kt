package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

/**
 * Compares first-segment destination times as numbers ("17:55" becomes 1755), latest first; a null
 * time sorts last and an empty string throws.
 */
class FirstItemCColonDescComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(((o2 as FlightResultItem).fightResultFormToList?.get(0)?.destinationTime?.replace(":", "")?.toLong()), ((o1 as FlightResultItem).fightResultFormToList?.get(0)?.destinationTime?.replace(":","")?.toLong()))
    }
}
