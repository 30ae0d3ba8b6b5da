/*
 * Shows a list of traveler rows whose counts are raised or lowered through the adapter's callback
 * and kept in the shared PassengerRegistry, together with a running total across all rows. The
 * adapter is created and attached to the RecyclerView before its listener is set. Each change
 * writes the new value into the tapped TextView and then refreshes the whole list. The back key,
 * the back view and submit all just pop the back stack, and the counts stay in the registry.
 */
package com.solmedor.view.fragment.insurance

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.adapter.insurance.PassengerAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.insurance.PassengerRegistry

class TravelersInsuranceFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var adapter: PassengerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_travelers_insurance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PassengerAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView_passenger).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TravelersInsuranceFragment.adapter
        }
        // Only the key-down of the back key is consumed by returning true; the matching key-up and
        // every other key return false and pass on.
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        navigateBack()
                        true
                    }

                    else -> {
                        false
                    }
                }
            } else {
                false
            }
        }
        adapter.listener = object : PassengerAdapter.PassengerListener {
            override fun onPassengerAction(position: Int, increase: Boolean, view: TextView) {
                // -1 means the adapter has no position for the row, and indexing passengers with
                // it would fail.
                if (position != -1) {
                    Log.w("TAG", "onBirthdateClick: $position", )
                    // The total number of travelers is capped at 9 and a row never goes below zero
                    if (increase) {
                        if (PassengerRegistry.passengerCount + 1 <= 9) {
                            PassengerRegistry.passengerCount++
                            PassengerRegistry.passengers[position].numberPassenger++
                            view.text = PassengerRegistry.passengers[position].toString()
                        }
                    } else {
                        // The two checks together mean numberPassenger >= 1: a row at 1 drops to 0
                        // and the total falls by one, while a row at 0 is left unchanged.
                        if (PassengerRegistry.passengers[position].numberPassenger >= 0 && PassengerRegistry.passengers[position].numberPassenger - 1 >= 0) {
                            PassengerRegistry.passengerCount--
                            PassengerRegistry.passengers[position].numberPassenger--
                            view.text = PassengerRegistry.passengers[position].toString()
                        }
                    }
                    // The tapped view already shows the new value; this full refresh redraws the
                    // other rows as well.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    @OnClick
    fun onBackView() {
        navigateBack()
    }

    @OnClick
    fun submitTravelers() {
        findNavController().popBackStack()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

}
