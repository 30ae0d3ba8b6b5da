/*
 * Holds a process-wide, mutable trip direction setting that starts as ROUND_TRIP.
 */
package com.solmedor.data.model.flight.config

import com.solmedor.data.model.enums.Way

object WayStore {

        var way = Way.ROUND_TRIP
}
