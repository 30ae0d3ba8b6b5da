/*
 * Three policy states, named as they stand: Non, FligthTrue and PolicyTrue.
 */
package com.solmedor.data.model.enums

enum class FlightPolicy{
    Non,
    FligthTrue,
    PolicyTrue
}
