package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightDefaultComparator : Comparator<FlightResultItem> {
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int {
        // Fewest stops first: compares the first flight's stop count.
        return compareValues(o1.fightResultFormToList?.firstOrNull()?.stopsNumber, o2.fightResultFormToList?.firstOrNull()?.stopsNumber)
    }

}
