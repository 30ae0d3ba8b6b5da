package com.solmedor.data.model.flight.config

import com.solmedor.data.model.enums.Trip

/**
 * Shared trip distance; it starts as international until a caller changes it.
 */
object TripStore {

    /**
     * that is the distance which you travel
     */

        var trip =Trip.INTERNATIONAL
}
