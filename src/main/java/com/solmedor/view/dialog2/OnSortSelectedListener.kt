/*
 * Callback that receives the chosen sort value when a sort dialog confirms.
 */
package com.solmedor.view.dialog2

fun interface OnSortSelectedListener {
    fun onSortSelected(sortType: Int)
}
