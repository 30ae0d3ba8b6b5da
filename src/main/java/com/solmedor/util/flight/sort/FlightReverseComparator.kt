package com.solmedor.util.flight.sort

import com.solmedor.data.model.flight.search.FlightResultItem
import java.util.Comparator

class FlightReverseComparator : Comparator<FlightResultItem> {
    override fun compare(o1: FlightResultItem, o2: FlightResultItem): Int {
        // Earliest departure first: compares the first flight's departure time ("HH:mm" compares as text).
        return compareValues(o1.fightResultFormToList?.firstOrNull()?.originTime, o2.fightResultFormToList?.firstOrNull()?.originTime)
    }
}
