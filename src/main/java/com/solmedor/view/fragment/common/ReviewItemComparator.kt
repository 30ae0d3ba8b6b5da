/*
 * Orders review items by their Country sort key.
 */
package com.solmedor.view.fragment.common

import com.solmedor.data.model.reviewbook.Country
import java.util.Comparator

class ReviewItemComparator : Comparator<Any?> {
    /**
     * Any element that is null or not a Country fails the cast and throws; compareValues places a
     * null key first.
     */
    override fun compare(left: Any?, right: Any?): Int =
        compareValues((left as Country).sortKey, (right as Country).sortKey)
}
