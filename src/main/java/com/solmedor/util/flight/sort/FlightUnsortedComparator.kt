package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightUnsortedComparator : Comparator<FlightResultItem> {
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int {
        // Always returns -1, reporting o1 smaller in every comparison.
        return -1
    }
}
