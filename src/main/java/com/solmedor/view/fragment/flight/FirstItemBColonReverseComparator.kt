/*
 * Orders results by first-segment origin time read as a number, latest first, so "23:10" (2310)
 * comes before "07:45" (745); a null sorts last, and an empty string throws.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class FirstItemBColonReverseComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(((o2 as FlightResultItem).fightResultFormToList?.get(0)?.originTime?.replace(":", "")?.toLong()), ((o1 as FlightResultItem).fightResultFormToList?.get(0)?.originTime?.replace(":","")?.toLong()))
    }

}
