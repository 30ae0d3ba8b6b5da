/*
 * Callback that accepts any value, including null, and does nothing.
 */
package com.solmedor.data.repository

object TrainSearchNoOpCallback : (Any?) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Any?) {
    }
}
