/*
 * Both methods are no-ops unless overridden; DaysAdapter reports tapped day positions through
 * onValue.
 */
package com.solmedor.adapter

abstract class ValueCallback<T> {
    open fun onValue(index: T) {}
    open fun onValuePair(index1: T, index2: T) {}
}
