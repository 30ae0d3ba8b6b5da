/*
 * Builds and shows a bottom sheet for a results fragment as soon as it is constructed, so callers
 * need no separate show call. Its book button hands control back to the fragment's scheduleReview,
 * and its close button or a cancel dismisses it.
 */
package com.solmedor.view.dialog.train

import android.content.Context
import android.view.LayoutInflater
import com.solmedor.R
import com.solmedor.binding.TrainDepartureBinding
import com.solmedor.data.model.enums.Way
import com.solmedor.view.fragment.train.TrainDepartureResultFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class TrainDepartureSheet(fragment: TrainDepartureResultFragment, private val way: Way) {

    lateinit var dialog: BottomSheetDialog

    lateinit var context: Context

    private var _binding: TrainDepartureBinding? = null
    /**
     * Throws if read while _binding is null. The init block sets it before any use, so it holds
     * for the object's whole life.
     */
    val binding: TrainDepartureBinding
        get() = _binding!!

    init {
        // requireContext throws if the fragment is not attached, so construct this only while it
        // is.
        context = fragment.requireContext()
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = TrainDepartureBinding.inflate(inflater)
        dialog = BottomSheetDialog(context, R.style.SheetDialog)

        // The sheet stays open after booking; only the close button or a cancel dismisses it.
        binding.bookButton.setOnClickListener {
            fragment.scheduleReview()
        }

        binding.rlSheetDepartureLinearBTNClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        dialog.setCancelable(true)

        dialog.show()
    }

}
