/*
 * Receives package and room selections and removals, a chosen text and the current filter list,
 * each through its own method.
 */
package com.solmedor.hotel.filter.callback

import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.data.model.pkg.result.RoomResultItem

interface PackageSelectionCallback {
    fun onPackageSelected(item: PackageResultItem)
    fun onRoomSelected(item: RoomResultItem)
    fun onTextSelected(text: String)
    fun onFiltersChanged(filters: List<String>)
    fun onPackageRemoved(item: PackageResultItem)
    fun onRoomRemoved(item: RoomResultItem)

}
