package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightIdComparator : Comparator<FlightResultItem> {
    /**
     * The lowest amountSum comes first, and compareValues places a null amountSum before every
     * value.
     */
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int =
        (o1.amountSum?.toLong() to o2.amountSum?.toLong()).let { (a, b) ->
            compareValues(a, b)
        }
}
