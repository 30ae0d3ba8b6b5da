package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی بیشترین تعداد توقف
 */
class DescendingMaxStopNumberComparator<T> : Comparator<FlightResultItem> {
    /**
     * Descending by maxStopNumber, so items with a null maxStopNumber end up at the tail.
     */
    override fun compare(a: FlightResultItem, b: FlightResultItem): Int = compareValues(b.maxStopNumber, a.maxStopNumber)
}
