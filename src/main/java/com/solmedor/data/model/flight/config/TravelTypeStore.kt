package com.solmedor.data.model.flight.config

import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.enums.TrainType

object TravelTypeStore {

    /**
     * Passenger counts start at one adult with no children and no infants.
     */
    var adultCount=1
    var childCount=0
    var infantCount=0

    /**
     * that is the type of flight you want to travel
     */

        var flightType =FlightType.Economy

    /**
     * that is the type of train you want to travel
     */

        var trainType =TrainType.Ordinary
}
