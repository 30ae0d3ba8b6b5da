package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightReverseComparator : Comparator<FlightResultItem> {
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int {
        // Returns -1 for any pair, so o1 always counts as smaller.
        return -1
    }
}
