package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightUnsortedComparator : Comparator<FlightResultItem> {
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int {
        // Earliest arrival first: compares the first flight's arrival time ("HH:mm" compares as text).
        return compareValues(o1.fightResultFormToList?.firstOrNull()?.destinationTime, o2.fightResultFormToList?.firstOrNull()?.destinationTime)
    }
}
