/*
 * Sorts package results by numeric price, lowest first; missing or unparsable prices sort first.
 */
package com.solmedor.view.fragment.pkg

import com.solmedor.data.model.pkg.result.PackageResultItem

class PriceAscComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = compareValues((o1 as PackageResultItem).price?.toDoubleOrNull(), (o2 as PackageResultItem).price?.toDoubleOrNull())
}
