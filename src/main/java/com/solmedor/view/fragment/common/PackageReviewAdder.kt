/*
 * Inflates one package review card, binds the package item to it and appends it to the fragment's
 * review container.
 */
package com.solmedor.view.fragment.common

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solmedor.R
import com.solmedor.binding.PackageHotelBaseBinding
import com.solmedor.data.model.pkg.result.PackageResultItem

internal class PackageReviewAdder(
    private val inflater: LayoutInflater,
    private val packageItem: PackageResultItem?,
    private val fragment: ReviewAndBookFragment
) {
    fun invoke() {
        val binding = DataBindingUtil.inflate<PackageHotelBaseBinding>(
            inflater,
            R.layout.package_review_book, null, false
        )
        // A null package item is passed through to the binding unchanged.
        binding.setPackage(packageItem)
        // This needs the fragment's view to exist, or the !! throws.
        fragment.view!!.findViewById<LinearLayout>(R.id.containerProductReviewBook)
            .addView(binding.root)
    }
}
