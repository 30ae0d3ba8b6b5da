/*
 * Callback base whose no-op default lets subclasses override onValues only when needed.
 */
package com.solmedor.adapter

abstract class PairCallback<T, U> {
    open fun onValues(index1: T, index2: U) {}
}
