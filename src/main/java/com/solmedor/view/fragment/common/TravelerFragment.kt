/*
 * Lets the user set passenger counts and a travel class for a flight or train search, writing
 * every choice straight into the shared TravelTypeStore rather than holding it in the fragment.
 * onCreateView inflates the bound layout, reads travelerType from the arguments and seeds the
 * count labels from the store. onViewCreated then wires the three class labels, the six count
 * buttons, submit and back. The class labels act as one single-choice group: each click recolours
 * all three, shows one check view and maps the choice to a FlightType or TrainType by
 * travelerType. Submit calls SearchFlags.setThirdFlag and pops back, while the back key and the
 * toolbar back only pop.
 */
package com.solmedor.view.fragment.common

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.TravelerCountBinding
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.enums.TrainType
import com.solmedor.data.model.enums.TravelerType
import com.solmedor.data.model.flight.config.SearchFlags
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.view.customview.CustomToolbar

class TravelerFragment : BaseFragment() {


    /**
     * This is only a scratch sum, recomputed from the store on each increment click, so it never
     * drifts from the stored counts.
     */
    private var totalPassengers = 0
    /**
     * It must be set in onCreateView before the binding reads it, and the class-selection handlers
     * read it to choose between flight and train types.
     */
    private lateinit var travelerType: TravelerType


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = DataBindingUtil.inflate<TravelerCountBinding>(
            LayoutInflater.from(group?.context), R.layout.fragment_traveler_flight, group, false
        )
        val view = binding.root

        // Precondition: arguments carry a non-null TravelerType Parcelable under "travelerType".
        // Otherwise this property stays unset, and setTravelerType below throws
        // UninitializedPropertyAccessException.
        arguments?.let {
            if (it.getParcelable<TravelerType>("travelerType") != null)
                travelerType =
                    it.getParcelable<TravelerType>("travelerType") as TravelerType
        }

        binding.setTravelerType(travelerType)
        // The adult, child and infant counts go into the label, subtitle and hint bindings. Since
        // they come from the process-wide store, reopening the screen shows the last values
        // chosen, not fresh defaults.
        binding.setLabel(TravelTypeStore.adultCount.toString())
        binding.setSubtitle(TravelTypeStore.childCount.toString())
        binding.setHint(TravelTypeStore.infantCount.toString())


        // This listener only fires while the root view holds focus. For a back key ACTION_DOWN it
        // pops and consumes the event; other keys, and the matching ACTION_UP, return false and
        // fall through.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                popBackStack()
                return@setOnKeyListener true
            }
            false
        }

        return view
    }

    // Leaves this screen through the navigation controller.
    private fun popBackStack() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        // First option of the group: its label gets the active colour and iconFlightSegCheck is
        // shown, while the other two labels and checks are dimmed or hidden. Flight maps to
        // Economy and Train to Ordinary.
        requireView().findViewById<TextView>(R.id.textFlightSegLabel).setOnClickListener {
            requireView().findViewById<TextView>(R.id.textFlightSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorText)
            )
            requireView().findViewById<TextView>(R.id.textTrainSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorTextDisable)
            )
            requireView().findViewById<TextView>(R.id.textBusSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorTextDisable)
            )

            requireView().findViewById<TextView>(R.id.iconFlightSegCheck)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.buttonTrainBtmCheck)
                .setVisibility(View.INVISIBLE)
            requireView().findViewById<TextView>(R.id.buttonTrainTopCheck)
                .setVisibility(View.INVISIBLE)
            // The else branch covers any other TravelerType value: the selection then changes only
            // the UI and leaves the store untouched.
            when (travelerType) {
                TravelerType.Flight -> TravelTypeStore.flightType = FlightType.Economy
                TravelerType.Train -> TravelTypeStore.trainType = TrainType.Ordinary
                else -> {}
            }
        }

        // Second option, in the same pattern: buttonTrainBtmCheck is shown, Flight maps to
        // BusinessClass and Train to JustWomen.
        requireView().findViewById<TextView>(R.id.textTrainSegLabel).setOnClickListener {
            requireView().findViewById<TextView>(R.id.textFlightSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorTextDisable)
            )
            requireView().findViewById<TextView>(R.id.textTrainSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorText)
            )
            requireView().findViewById<TextView>(R.id.textBusSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorTextDisable)
            )

            requireView().findViewById<TextView>(R.id.iconFlightSegCheck)
                .setVisibility(View.INVISIBLE)
            requireView().findViewById<TextView>(R.id.buttonTrainBtmCheck)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.buttonTrainTopCheck)
                .setVisibility(View.INVISIBLE)

            when (travelerType) {
                TravelerType.Flight -> TravelTypeStore.flightType = FlightType.BusinessClass
                TravelerType.Train -> TravelTypeStore.trainType = TrainType.JustWomen
                else -> {}
            }
        }

        // Third option: buttonTrainTopCheck is shown, Flight maps to FirstClass and Train to
        // JustMen.
        requireView().findViewById<TextView>(R.id.textBusSegLabel).setOnClickListener {
            requireView().findViewById<TextView>(R.id.textFlightSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorTextDisable)
            )
            requireView().findViewById<TextView>(R.id.textTrainSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorTextDisable)
            )
            requireView().findViewById<TextView>(R.id.textBusSegLabel).setTextColor(
                requireActivity().resources.getColor(R.color.colorText)
            )

            requireView().findViewById<TextView>(R.id.iconFlightSegCheck)
                .setVisibility(View.INVISIBLE)
            requireView().findViewById<TextView>(R.id.buttonTrainBtmCheck)
                .setVisibility(View.INVISIBLE)
            requireView().findViewById<TextView>(R.id.buttonTrainTopCheck)
                .setVisibility(View.VISIBLE)

            when (travelerType) {
                TravelerType.Flight -> TravelTypeStore.flightType = FlightType.FirstClass
                TravelerType.Train -> TravelTypeStore.trainType = TrainType.JustMen
                else -> {}
            }
        }


        // At most 9 passengers in total
        requireView().findViewById<TextView>(R.id.textView_premium_adult_minus_mark)
            .setOnClickListener {
                // The textView_premium_*_minus_mark handlers raise their count. The sum is taken
                // before adding, so the cap spans all three types. With 4 adults, 3 children and 2
                // infants the total is 9, 9 + 1 <= 9 fails, and the click does nothing.
                totalPassengers =
                    TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount
                if (totalPassengers + 1 <= 9) {
                    TravelTypeStore.adultCount = TravelTypeStore.adultCount + 1
                    requireView().findViewById<TextView>(R.id.textView_adult_number).text =
                        TravelTypeStore.adultCount.toString()
                }
            }

        requireView().findViewById<TextView>(R.id.textView_premium_child_minus_mark)
            .setOnClickListener {
                totalPassengers =
                    TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount

                if (totalPassengers + 1 <= 9) {
                    TravelTypeStore.childCount = TravelTypeStore.childCount + 1
                    requireView().findViewById<TextView>(R.id.textView_child_number).text =
                        TravelTypeStore.childCount.toString()
                }
            }

        requireView().findViewById<TextView>(R.id.textView_premium_infant_minus_mark)
            .setOnClickListener {
                totalPassengers =
                    TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount
                if (totalPassengers + 1 <= 9) {
                    TravelTypeStore.infantCount = TravelTypeStore.infantCount + 1
                    requireView().findViewById<TextView>(R.id.textView_infant_number).text =
                        TravelTypeStore.infantCount.toString()
                }
            }

        // The textView_premium_*_plus_mark handlers lower their count. For adults the test count -
        // 1 > 0 keeps at least one adult: from 3 the count goes to 2, and from 1 it stays 1.
        requireView().findViewById<TextView>(R.id.textView_premium_adult_plus_mark)
            .setOnClickListener {
                if (TravelTypeStore.adultCount >= 0) {
                    if (TravelTypeStore.adultCount - 1 > 0) {
                        TravelTypeStore.adultCount = TravelTypeStore.adultCount - 1
                        requireView().findViewById<TextView>(R.id.textView_adult_number).text =
                            TravelTypeStore.adultCount.toString()
                    }

                }
            }

        requireView().findViewById<TextView>(R.id.textView_premium_child_plus_mark)
            .setOnClickListener {
                if (TravelTypeStore.childCount >= 0) {
                    // Children may reach zero because this test uses >= 0. From 1 the count
                    // becomes 0, and at 0 the click does nothing.
                    if (TravelTypeStore.childCount - 1 >= 0) {
                        TravelTypeStore.childCount = TravelTypeStore.childCount - 1
                        requireView().findViewById<TextView>(R.id.textView_child_number).text =
                            TravelTypeStore.childCount.toString()
                    }

                }

            }

        requireView().findViewById<TextView>(R.id.textView_premium_infant_plus_mark)
            .setOnClickListener {
                if (TravelTypeStore.childCount >= 0) {
                    // Infants have the same floor of zero as children: from 2 the count goes to 1,
                    // then 0, then stays.
                    if (TravelTypeStore.infantCount - 1 >= 0) {
                        TravelTypeStore.infantCount = TravelTypeStore.infantCount - 1
                        requireView().findViewById<TextView>(R.id.textView_infant_number).text =
                            TravelTypeStore.infantCount.toString()
                    }

                }
            }

        // The counts and class are already in TravelTypeStore from the individual clicks, so
        // submit saves nothing more here. It only calls SearchFlags.setThirdFlag before leaving.
        requireView().findViewById<Button>(R.id.button_submit).setOnClickListener {
            SearchFlags.setThirdFlag()
            popBackStack()
        }

        // The back control is looked up inside the CustomToolbar. It pops without calling
        // setThirdFlag, but any counts or class already chosen stay in the store, because each
        // click wrote them there directly.
        requireView().findViewById<CustomToolbar>(R.id.customToolbar)
            .findViewById<TextView>(R.id.textView_back).setOnClickListener {
                popBackStack()
            }


    }

    override fun onDestroyView()  {
        super.onDestroyView()

    }

}
