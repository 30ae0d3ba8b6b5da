/*
 * Sorts package results by first room package's star rating, highest first; missing ratings sort
 * last.
 */
package com.solmedor.view.fragment.pkg

import com.solmedor.data.model.pkg.result.PackageResultItem

class HotelRatingDescComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = compareValues((o2 as PackageResultItem).hotelRoomPackageList?.get(0)?.starsNumber, (o1 as PackageResultItem).hotelRoomPackageList?.get(0)?.starsNumber)
}
