/*
 * Orders flight results by the first leg's arrival time, latest first.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی ساعت رسیدن
 */
class DescendingDestinationTimeSecondComparator<T> : Comparator<FlightResultItem> {
    /**
     * Passing b before a reverses the order. Removing colons turns "09:05" into 905. Null values
     * sort last, and get(0) needs a non-empty list.
     */
    override fun compare(a: FlightResultItem, b: FlightResultItem): Int = compareValues(
        b.fightResultFormToList?.get(0)?.destinationTime?.replace(":", "")?.toLong(),
        a.fightResultFormToList?.get(0)?.destinationTime?.replace(":", "")?.toLong()
    )
}
