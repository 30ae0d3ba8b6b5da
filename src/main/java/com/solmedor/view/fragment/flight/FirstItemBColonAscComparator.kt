/*
 * Orders results by the first segment's origin time read as a number, earliest first; a null list
 * or time sorts first, and an empty list or empty string throws.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class FirstItemBColonAscComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {

        return compareValues(((o1 as FlightResultItem).fightResultFormToList?.get(0)?.originTime?.replace(":", "")?.toLong()), ((o2 as FlightResultItem).fightResultFormToList?.get(0)?.originTime?.replace(":","")?.toLong()))
    }
}
