/*
 * Holds one package carousel entry as nullable strings that start null; isSelected and
 * gregorianDate are private with no accessor, so outside code sees them only through toString.
 */
package com.solmedor.data.model.packages

class PackageCarouselItem {
    var departDate: String? = null
    var airlineCode: String? = null
    private var isSelected : Boolean = true
    var packID: String? = null
    var solarDate: String? = null
    private var gregorianDate: String? = null

    override fun toString(): String {
        return "PackageCarouselItem(departDate=$departDate, airlineCode=$airlineCode, isSelected=$isSelected, packID=$packID, solarDate=$solarDate, gregorianDate=$gregorianDate)"
    }


}
