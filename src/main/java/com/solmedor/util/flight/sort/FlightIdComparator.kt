package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightIdComparator : Comparator<FlightResultItem> {
    /**
     * If either amountSum is null, the result is negative, so o1 sorts first whatever the order.
     */
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int =
        (o1.amountSum?.toLong() to o2.amountSum?.toLong()).let { (a, b) ->
            if (a == null || b == null) -1000000000
            else a.compareTo(b)
        }
}
