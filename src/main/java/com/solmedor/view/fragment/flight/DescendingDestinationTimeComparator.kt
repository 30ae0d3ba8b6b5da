/*
 * Orders flight results by the first leg's arrival time, latest first.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی ساعت رسیدن
 */
class DescendingDestinationTimeComparator<T> : Comparator<FlightResultItem> {
    /**
     * Removing colons turns "14:30" into 1430 for a numeric compare. A null list or time sorts
     * last. get(0) needs a non-empty list.
     */
    override fun compare(a: FlightResultItem, b: FlightResultItem): Int = compareValues(
        b.fightResultFormToList?.get(0)?.destinationTime?.replace(":", "")?.toLong(),
        a.fightResultFormToList?.get(0)?.destinationTime?.replace(":", "")?.toLong()
    )
}
