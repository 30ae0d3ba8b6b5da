/*
 * Sorts package results by first room package's star rating, lowest first; missing ratings sort
 * first.
 */
package com.solmedor.view.fragment.pkg

import com.solmedor.data.model.pkg.result.PackageResultItem

class HotelRatingAscComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = compareValues((o1 as PackageResultItem).hotelRoomPackageList?.get(0)?.starsNumber, (o2 as PackageResultItem).hotelRoomPackageList?.get(0)?.starsNumber)
}
