/*
 * Cannot be instantiated; only its empty companion object is reachable.
 */
package com.solmedor

class HomeGraphDirections private constructor() {
    companion object
}
