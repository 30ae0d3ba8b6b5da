/*
 * Callback contract for loading flight details: success hands over details, policy and a key
 * together, and failure passes a message.
 */
package com.solmedor.adapter

import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse

interface FlightDetailsCallback {

    fun onDetailsLoaded(
        details: FlightDetailsResponse,
        policy: FlightPolicyResponse,
        key: String
    )

    fun onFailure(message: String)
}
