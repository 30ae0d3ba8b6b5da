/*
 * Orders flight results by the first leg's departure time, latest first.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی ساعت حرکت
 */
class DescendingOriginTimeComparator<T> : Comparator<FlightResultItem> {
    /**
     * Removing colons turns "07:45" into 745, compared as a Long. A null list or time sorts last,
     * and get(0) needs a non-empty list.
     */
    override fun compare(a: FlightResultItem, b: FlightResultItem): Int = compareValues(
        b.fightResultFormToList?.get(0)?.originTime?.replace(":", "")?.toLong(),
        a.fightResultFormToList?.get(0)?.originTime?.replace(":", "")?.toLong()
    )
}
