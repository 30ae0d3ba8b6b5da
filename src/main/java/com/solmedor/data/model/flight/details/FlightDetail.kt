/*
 * Pairs a mutable details response with a policy response, both starting null.
 */
package com.solmedor.data.model.flight.details

data class FlightDetail private constructor(

    var flightDetailObj: FlightDetailsResponse? = null,

    var flightPolicy: FlightPolicyResponse? = null

) {
    constructor() : this(null, null)
}
