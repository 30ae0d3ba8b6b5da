package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی بیشترین ساعت حرکت
 */
class DescendingMaxTimeStartComparator<T> : Comparator<FlightResultItem> {
    /**
     * Swapping b and a makes the order descending. compareValues ranks null lowest, so items with
     * a null maxTimeStart sort last.
     */
    override fun compare(a: FlightResultItem, b: FlightResultItem): Int = compareValues(b.maxTimeStart, a.maxTimeStart)
}
