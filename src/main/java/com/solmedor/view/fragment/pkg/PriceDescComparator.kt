/*
 * Sorts package results by numeric price, highest first; missing or unparsable prices sort last.
 */
package com.solmedor.view.fragment.pkg

import com.solmedor.data.model.pkg.result.PackageResultItem

class PriceDescComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = compareValues((o2 as PackageResultItem).price?.toDoubleOrNull(), (o1 as PackageResultItem).price?.toDoubleOrNull())
}
