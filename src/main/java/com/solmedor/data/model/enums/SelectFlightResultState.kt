/*
 * Four states naming which flight results are chosen: One, OneDeparture, OneDestination or All.
 */
package com.solmedor.data.model.enums

enum class SelectFlightResultState {
    One,
    OneDeparture,
    OneDestination,
    All
}
