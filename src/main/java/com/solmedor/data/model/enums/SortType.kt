/*
 * Sort choices for results: price either way, departure time, seats remaining, or None.
 */
package com.solmedor.data.model.enums

enum class SortType{
    None,
    HighestPrice,
    LowestPrice,
    DepartureTime,
    SeatsRemaining
}
