package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultFromToItem
import java.util.Comparator

/**
 * کلاس برای مرتب سازی به صورت صعودی مبلغ
 */
class AscendingAmountComparator<T> : Comparator<FlightResultFromToItem> {
    /**
     * The lowest amount comes first, and compareValues places a null amount before every value.
     */
    override fun compare(
        a: FlightResultFromToItem,
        b: FlightResultFromToItem
    ): Int = compareValues(a.amount, b.amount)
}
