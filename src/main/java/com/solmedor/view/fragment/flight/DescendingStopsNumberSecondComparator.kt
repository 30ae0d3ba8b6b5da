package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی تعداد توقف
 */
class DescendingStopsNumberSecondComparator<T> : Comparator<FlightResultItem> {
    /**
     * The largest first-leg stop count comes first. A null sorts last, and an empty list throws on
     * get(0).
     */
    override fun compare(a: FlightResultItem, b: FlightResultItem): Int = compareValues(
        b.fightResultFormToList?.get(0)?.stopsNumber,
        a.fightResultFormToList?.get(0)?.stopsNumber
    )
}
