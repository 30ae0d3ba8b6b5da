/*
 * Holds five global mutable integer counters, all starting at zero.
 */
package com.solmedor.data.model.pkg.filter

object FilterCounters {
    var firstCount = 0
    var secondCount = 0
    var thirdCount = 0
    var fourthCount = 0
    var fifthCount = 0
}
