package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightDefaultComparator : Comparator<FlightResultItem> {
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int {
        // Constant -1: every comparison reports o1 as smaller.
        return -1
    }

}
