/*
 * Orders results by amountSum converted to Long, largest first, because the operands are swapped;
 * a null amount sorts last.
 */
package com.solmedor.view.fragment.flight

import com.solmedor.data.model.flight.search.FlightResultItem

class DescendingAmountSumComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as FlightResultItem).amountSum?.toLong(), (o1 as FlightResultItem).amountSum?.toLong())
    }
}
