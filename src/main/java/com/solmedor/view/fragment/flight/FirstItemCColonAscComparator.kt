/*
 * Orders results by first-segment destination time read as a number, earliest first, so "08:30"
 * (830) comes before "14:00" (1400); a null list or time sorts first, and an empty list throws.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class FirstItemCColonAscComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {

        return compareValues(((o1 as FlightResultItem).fightResultFormToList?.get(0)?.destinationTime?.replace(":", "")?.toLong()), ((o2 as FlightResultItem).fightResultFormToList?.get(0)?.destinationTime?.replace(
            ":",
            ""
        )?.toLong()))
    }
}
