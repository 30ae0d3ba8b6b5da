/*
 * Declares an empty class with no members or behavior.
 */
package com.solmedor.util.flight

class FlightSorting {
}
