package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی بیشترین ساعت رسیدن
 */
class DescendingMaxTimeDesComparator<T> : Comparator<FlightResultItem> {
    /**
     * Reversed arguments give descending order, and a null maxTimeDes sorts after every value.
     */
    override fun compare(a: FlightResultItem, b: FlightResultItem): Int = compareValues(b.maxTimeDes, a.maxTimeDes)
}
