/*
 * Drives a train search form: the one-way and round-trip handlers change the selected way, and the
 * other handlers open a picker screen (route, dates, travelers) with a Bundle naming the train
 * product. Submit navigates onward only when origin and destination differ. Route values, texts
 * and short descriptions live in appViewModel.repository, and refreshViews copies them into the
 * data binding, so it must run after any change to them. binding is lateinit and assigned in
 * onCreateView, so every handler depends on that having run first. onViewCreated reads the
 * "trainWay" preference to pick the way, and setWay derives dateType and the date label from it.
 */
package com.solmedor.view.fragment.train

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.binding.AbstractTrainSearchBinding
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.enums.DateType
import com.solmedor.data.model.enums.FromTo
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.ToastType
import com.solmedor.data.model.enums.TrainType
import com.solmedor.data.model.enums.TravelerType
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.config.FromToStore
import com.solmedor.data.model.flight.config.TravelTypeStore
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.resource.preferences.PreferenceStore
import com.solmedor.util.AppState

class TrainFragment : BaseFragment() {
    /**
     * Flipped only by onExclusiveClicked and starts false whatever the checkbox's inflated state
     * is.
     */
    private var exclusiveChecked = false
    private var way = Way.ROUND_TRIP
    /**
     * Derived by setWay: SingleSelect for one-way, RangeSelect for round trip; sent to the
     * calendar screen.
     */
    private var dateType = DateType.SingleSelect
    private lateinit var binding: AbstractTrainSearchBinding
    private val className = TrainFragment::class.java.name

    @OnClick
    fun btnSubmitTrainClick() {
        // Compares the displayed route texts, not the route values; equal texts show an error
        // toast and stop navigation.
        if (appViewModel.repository.getRouteDataTextTrainT() == appViewModel.repository.getRouteDataTextTrainF())
            showToast(ToastType.Error, getString(R.string.origin_and_destination_cant_be_the_same))
        else {
            val bundle = Bundle()
            bundle.putParcelable("way", way)
            // Submit reads the checkbox itself at this moment, not the exclusiveChecked flag.
            bundle.putBoolean("isExclusive", requireView().findViewById<CheckBox>(R.id.radioButton_isExclusive).isChecked)
            navigateIfDestinationExists(findNavController(), R.id.action_train_to_departure, bundle)
        }
    }

    @OnClick
    fun toolbarBackClick() {
        findNavController().popBackStack()
    }

    @OnClick
    fun datesClick() {
        val bundle = Bundle()
        bundle.putParcelable("dateType", dateType)
        bundle.putParcelable("product", Product.TRAIN)
        bundle.putParcelable("selectedWay", way)
        navigateIfDestinationExists(findNavController(), R.id.action_train_to_calender, bundle)
    }

    @OnClick
    fun fromClick() {
        val bundle = Bundle()
        bundle.putParcelable("product", Product.TRAIN)
        // FromToStore.fromTo is a shared global that tells the route picker which end is being
        // chosen; the bundle carries only the product, so this must be set before navigating.
        FromToStore.fromTo = FromTo.Is_From
        navigateIfDestinationExists(findNavController(), R.id.action_train_to_from_to, bundle)
    }

    @OnClick
    fun toClick() {
        val bundle = Bundle()
        bundle.putParcelable("product", Product.TRAIN)
        FromToStore.fromTo = FromTo.Is_To
        navigateIfDestinationExists(findNavController(), R.id.action_train_to_from_to, bundle)
    }

    @OnClick
    fun travelersClick() {
        val bundle = Bundle()
        bundle.putParcelable("travelerType", TravelerType.Train)
        navigateIfDestinationExists(findNavController(), R.id.action_train_to_traveler, bundle)
    }

    @OnClick
    fun onWayClick() {
        way = Way.ONE_WAY
        // Stores the enum name, e.g. "ONE_WAY", the same form onViewCreated compares the
        // "trainWay" preference against.
        appViewModel.setTrainWay(way.name)
        setWay(way)
    }

    @OnClick
    fun roundTripClick() {
        way = Way.ROUND_TRIP
        appViewModel.setTrainWay(way.name)
        setWay(way)
    }

    @OnClick
    fun iconChangeDestinationClick() {
        // Swaps origin and destination in three pairs (value, text, short description) through one
        // temporary; all three must move together or the shown name would disagree with the stored
        // value.
        var dummy = appViewModel.repository.getRouteDataValueTrainFrom()
        appViewModel.repository.setRouteDataValueTrainFrom(appViewModel.repository.getRouteDataValueTrainTo())
        appViewModel.repository.setRouteDataValueTrainTo(dummy)
        dummy = appViewModel.repository.getRouteDataTextTrainF()
        appViewModel.repository.setRouteDataTextTrainF(appViewModel.repository.getRouteDataTextTrainT())
        appViewModel.repository.setRouteDataTextTrainT(dummy)
        dummy = appViewModel.repository.getRouteDataShortDescTrainF()
        appViewModel.repository.setRouteDataShortDescTrainF(appViewModel.repository.getRouteDataShortDescTrainT())
        appViewModel.repository.setRouteDataShortDescTrainT(dummy)
        binding.setTripType(appViewModel.repository.getRouteDataValueTrainFrom())
        refreshViews()
        // Forces every binding expression to be re-evaluated so the swapped cities show at once.
        binding.notifyChange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_train, container, false)
        refreshViews()
        // Example: 2 adults, 1 child and 0 infants give 3.
        val passengerCount =
            TravelTypeStore.adultCount + TravelTypeStore.childCount + TravelTypeStore.infantCount
        // Each TrainType maps to its own label string; the when covers every case without an else.
        val travelerType =
            when (TravelTypeStore.trainType) {
                TrainType.Ordinary -> container?.context?.resources?.getString(R.string.ordinary_travelers)
                TrainType.JustWomen -> container?.context?.resources?.getString(R.string.just_for_women)
                TrainType.JustMen -> container?.context?.resources?.getString(R.string.just_for_men)
            }
        // Produces text such as "3 <passenger> | <label>".
        binding.setTravelerCount("$passengerCount ${getString(R.string.passenger)} | $travelerType")
        return binding.root
    }

    private fun refreshViews() {
        binding.setTripType(appViewModel.repository.getRouteDataValueTrainFrom())
        binding.setReturnDate(appViewModel.repository.getRouteDataValueTrainTo())
        // Shows "text / short description" when the short description is not blank, else the text
        // alone; text "A" with description "B" gives "A / B".
        binding.setFromCity(if (appViewModel.repository.getRouteDataShortDescTrainF().isNotBlank()) "${appViewModel.repository.getRouteDataTextTrainF()} / ${appViewModel.repository.getRouteDataShortDescTrainF()}" else appViewModel.repository.getRouteDataTextTrainF())
        binding.setToCity(if (appViewModel.repository.getRouteDataShortDescTrainT().isNotBlank()) "${appViewModel.repository.getRouteDataTextTrainT()} / ${appViewModel.repository.getRouteDataShortDescTrainT()}" else appViewModel.repository.getRouteDataTextTrainT())
    }

    /**
     * View lookups are null-safe, so a call while no view exists still updates way, dateType and
     * the departure binding but skips the tab styling.
     */
    private fun setWay(way: Way) {
        this.way = way
        when (way) {
            Way.ONE_WAY -> {
                dateType = DateType.SingleSelect
                view?.findViewById<View>(R.id.view_oneWayCursor)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.view_roundTripCursor)?.visibility = View.INVISIBLE
                view?.findViewById<TextView>(R.id.textView_oneWay)?.setTextColor(resources.getColor(R.color.colorText))
                view?.findViewById<TextView>(R.id.textView_roundTrip)?.setTextColor(resources.getColor(R.color.colorTextDisable))
                // One-way shows only the start date; round trip shows "start - end", both taken
                // from AppState.
                binding.setDepartureDate(AppState.trainStartShortDate)
            }
            Way.ROUND_TRIP -> {
                dateType = DateType.RangeSelect
                view?.findViewById<View>(R.id.view_oneWayCursor)?.visibility = View.INVISIBLE
                view?.findViewById<View>(R.id.view_roundTripCursor)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.textView_oneWay)?.setTextColor(resources.getColor(R.color.colorTextDisable))
                view?.findViewById<TextView>(R.id.textView_roundTrip)?.setTextColor(resources.getColor(R.color.colorText))
                binding.setDepartureDate("${AppState.trainStartShortDate} - ${AppState.trainEndShortDate}")
            }
            else -> {
            }
        }
        // Applies the new departure date now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any stored value other than "ONE_WAY", including the empty result when the preference is
        // unset, falls back to round trip.
        way = if (PreferenceStore.getStringOrEmpty(appViewModel.repository.preferences, "trainWay") == Way.ONE_WAY.name) Way.ONE_WAY else Way.ROUND_TRIP
        setWay(way)
        val bundle = Bundle()
        bundle.putBoolean("navigateHome", true)
        bundle.putParcelable("product", Product.TRAIN)
        // Opens the route picker for the origin if it has no value; otherwise for the destination
        // if that is empty; at most one picker opens per call, with navigateHome set in its
        // bundle.
        if (appViewModel.repository.getRouteDataValueTrainFrom().isEmpty()) {
            FromToStore.fromTo = FromTo.Is_From
            navigateIfDestinationExists(findNavController(), R.id.action_train_to_from_to, bundle)
        } else if (appViewModel.repository.getRouteDataValueTrainTo().isEmpty()) {
            FromToStore.fromTo = FromTo.Is_To
            navigateIfDestinationExists(findNavController(), R.id.action_train_to_from_to, bundle)
        }
        // Records this screen as the current fragment of the home graph.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.Train)

        // Consumes only the back key-down, popping the back stack; every other key event returns
        // false and passes on.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                findNavController().popBackStack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        view.findViewById<CheckBox>(R.id.radioButton_isExclusive).setOnClickListener { x ->
            onExclusiveClicked(x)
        }
    }

    /**
     * Sets the checkbox from the flipped flag, overriding whatever state the click itself
     * produced, so the checked state follows exclusiveChecked; the cast assumes the listener is
     * attached only to a CheckBox.
     */
    private fun onExclusiveClicked(view: View?) {
        var cb = view as CheckBox
        if (exclusiveChecked) {
            cb.setChecked(false)
            exclusiveChecked = false
        } else {
            cb.setChecked(true)
            exclusiveChecked = true
        }
    }
}
