package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

/**
 * Compares first-segment origin times as numbers ("06:40" becomes 640) with operands swapped, so
 * the latest comes first; a null time sorts last and an empty string throws.
 */
class FirstItemBColonDescComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(((o2 as FlightResultItem).fightResultFormToList?.get(0)?.originTime?.replace(":", "")?.toLong()), ((o1 as FlightResultItem).fightResultFormToList?.get(0)?.originTime?.replace(":","")?.toLong()))
    }
}
