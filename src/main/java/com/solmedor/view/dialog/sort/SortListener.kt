/*
 * Callback through which SortDialog reports the checked sort radio's view id.
 */
package com.solmedor.view.dialog.sort

interface SortListener {
    fun onSortSelected(type: Int)
}
