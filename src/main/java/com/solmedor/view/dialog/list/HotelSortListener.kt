/*
 * Callback through which HotelSortDialog reports the checked sort radio's view id.
 */
package com.solmedor.view.dialog.list

interface HotelSortListener {
    fun onSortSelected(type: Int)
}
