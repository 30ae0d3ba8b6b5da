/*
 * RecyclerView layout manager that sizes each child it makes params for to an equal share of the
 * list's width when horizontal or its height when vertical, so pageCount items fill the visible
 * area.
 */
package com.solmedor.util

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class LinearLayoutPagerManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private var pageCount: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private fun pageSize(): Int {
        // Rounds to the nearest pixel, so a width of 1000 with a pageCount of 3 gives 333.33,
        // which becomes 333.
        return Math.round(if (orientation == LinearLayoutManager.HORIZONTAL) width.toFloat() / pageCount else height.toFloat() / pageCount)
    }

    /**
     * Params whose width differs from the page size are rejected, so RecyclerView rebuilds them
     * through generateLayoutParams, which applies the size.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return super.checkLayoutParams(lp) && lp!!.width == pageSize()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyPageSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return applyPageSize(super.generateLayoutParams(params))
    }

    private fun applyPageSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val pageSize = pageSize()
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            layoutParams.width = pageSize
        } else {
            layoutParams.height = pageSize
        }
        return layoutParams
    }
}
