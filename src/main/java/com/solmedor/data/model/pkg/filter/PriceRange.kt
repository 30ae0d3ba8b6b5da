/*
 * Holds a label and a price range whose bounds both start at 0.0.
 */
package com.solmedor.data.model.pkg.filter

class PriceRange {
    var label: String? = null
    var minPrice: Double? = 0.0
    var maxPrice: Double? = minPrice
}
