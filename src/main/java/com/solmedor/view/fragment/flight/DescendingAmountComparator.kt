package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت نزولی مبلغ
 */
class DescendingAmountComparator<T> : Comparator<FlightResultFromToItem> {
    /**
     * The highest amount comes first, and a null amount sorts last.
     */
    override fun compare(
        a: FlightResultFromToItem,
        b: FlightResultFromToItem
    ): Int = compareValues(b.amount, a.amount)
}
