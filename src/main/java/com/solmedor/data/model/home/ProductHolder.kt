/*
 * Holds one process-wide, initially empty, mutable list of Product values.
 */
package com.solmedor.data.model.home

import com.solmedor.data.model.enums.Product

object ProductHolder {
    val products = ArrayList<Product>()
}
