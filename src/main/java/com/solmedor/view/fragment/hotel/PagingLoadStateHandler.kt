/*
 * Maps the paging load states of HotelResultFragment's list onto its loading indicators and
 * no-result view. The cases are checked in order. A refresh load with append idle shows the
 * indicators. Both idle hides them. An error in either hides them and shows no_result when the
 * list is empty. Other combinations, such as an append still loading, change nothing.
 */
package com.solmedor.view.fragment.hotel

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.solmedor.R

class PagingLoadStateHandler(private val fragment: HotelResultFragment) {
    fun handle(loadStates: CombinedLoadStates) {
        when {
            loadStates.refresh is LoadState.Loading && loadStates.append is LoadState.NotLoading -> {
                fragment.showResultsLoading()
                fragment.showListLoading()
            }

            loadStates.refresh is LoadState.NotLoading && loadStates.append is LoadState.NotLoading -> {
                fragment.hideResultsShimmer()
                fragment.hideListLoading()
            }

            loadStates.refresh is LoadState.Error || loadStates.append is LoadState.Error -> {
                val adapterCount = fragment.hotelAdapter?.itemCount!!

                // An error with items already shown keeps them, and only an empty list reveals the
                // no-result view.
                if (adapterCount <= 0) {
                    fragment.view
                        ?.findViewById<View>(R.id.no_result)
                        ?.visibility = View.VISIBLE
                }

                fragment.hideResultsShimmer()
                fragment.hideListLoading()
            }
        }
    }
}
