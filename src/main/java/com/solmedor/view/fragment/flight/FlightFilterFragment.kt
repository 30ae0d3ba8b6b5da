/*
 * Runs the flight filter screen: it shows stop, departure-time and arrival-time checkboxes plus
 * airline and airport lists, and hands the edited filter back to the previous navigation
 * destination. onViewCreated reads a FlightFiltering from the arguments or creates an empty one,
 * then ticks boxes from its slot lists. It wires click listeners that write each box's state
 * straight into that same object. The clear, back and submit actions all end in
 * finishWithSelection, and only submit recomputes filterCount before the result is stored on the
 * previous back-stack entry.
 */
package com.solmedor.view.fragment.flight

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.flight.filter.FlightFiltering
import com.solmedor.data.model.flight.search.FilterFeature
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.hotel.room.adapter.FilterFeatureAdapter

class FlightFilterFragment : BaseFragment() {
    private var fragmentName: String = FlightFilterFragment::class.java.name
    /**
     * Keeps the arguments captured in onViewCreated; the filter is read from it under the
     * "flightFilter" key.
     */
    private var savedArguments: Bundle? = null
    /**
     * Shared state that is mutated in place by every checkbox listener and read by
     * countSelectedFilters and finishWithSelection; null means the user cleared all filters.
     */
    private var flightFiltering: FlightFiltering? = null

    /**
     * Nulls the filter, so the previous destination receives null under "flightFilter", and skips
     * the recount.
     */
    @OnClick
    fun clearAllFilterOnClick() {
        flightFiltering = null
        finishWithSelection(false)
    }

    /**
     * Skips the recount, but the object is still sent back with any checkbox edits made on this
     * screen, because the listeners have already written them into it.
     */
    @OnClick
    fun backOnClick() {
        finishWithSelection(false)
    }

    /**
     * This is the only path that recomputes filterCount before leaving.
     */
    @OnClick
    fun submitOnClick() {
        finishWithSelection(true)
    }

    // Hands the selected way and the filter back to the previous destination and leaves this screen.
    private fun finishWithSelection(apply: Boolean) {
        // The recount needs a non-null filter, and it runs only on submit; otherwise filterCount
        // keeps whatever value arrived with the filter.
        if (flightFiltering != null && apply) {
            countSelectedFilters()
        }
        val controller = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        // The caller must pass "selectedWay" in the arguments, or the !! throws; the value is
        // returned unchanged.
        val selectedWay = arguments?.get("selectedWay")!!
        // Both results are written before popBackStack so the previous destination can read them
        // from its savedStateHandle when it resumes; if there is no previous entry, the ?. chain
        // skips the writes.
        controller.previousBackStackEntry?.savedStateHandle?.set("selectedWay", selectedWay)
        controller.previousBackStackEntry?.savedStateHandle?.set("flightFilter", flightFiltering)
        controller.popBackStack()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view: View? =
            inflater.inflate(
                R.layout.fragment_filter, container, false
            )

        return view
    }

    // Counts the filter groups that have at least one selection.
    private fun countSelectedFilters() {
        // Resetting first keeps repeated submits from piling up, so the result stays in the range
        // 0 to 5, one point per group. Example: non-stop checked, morning and noon departure
        // checked, and one airline selected gives 1 + 1 + 1 = 3.
        flightFiltering?.filterCount = 0
        // Group membership is read from the live checkboxes rather than the slot lists, so this
        // needs the fragment's view to still exist.
        if (view!!.findViewById<CheckBox>(R.id.radioButton_non_stop).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_one_stop).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_two_stop).isChecked
        )
            flightFiltering?.filterCount = flightFiltering?.filterCount!! + 1

        if (view!!.findViewById<CheckBox>(R.id.radioButton_departure_morning).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_departure_noon).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_departure_afternoon).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_departure_night).isChecked
        )
            flightFiltering?.filterCount = flightFiltering?.filterCount!! + 1

        if (view!!.findViewById<CheckBox>(R.id.radioButton_arrival_morning).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_arrival_noon).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_arrival_afternoon).isChecked ||
            view!!.findViewById<CheckBox>(R.id.radioButton_arrival_night).isChecked
        )
            flightFiltering?.filterCount = flightFiltering?.filterCount!! + 1


        // Each list item's selected flag goes through !!, so an item whose flag is null throws
        // here.
        val isAirlineFilterSelected = flightFiltering?.airlines!!.any { it.selected!! }
        val isAirportFilterSelected = flightFiltering?.airports!!.any { it.selected!! }
        if (isAirlineFilterSelected)
            flightFiltering?.filterCount = flightFiltering?.filterCount!! + 1
        if (isAirportFilterSelected)
            flightFiltering?.filterCount = flightFiltering?.filterCount!! + 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as the current destination in HomeGraphState before anything else is
        // set up.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.FlightFilter)
        savedArguments = arguments
        flightFiltering = savedArguments?.getParcelable("flightFilter");
        // If no filter was passed in, a new FlightFiltering becomes the starting state, so the
        // code below can use !! on its lists.
        if (savedArguments?.getParcelable<FlightFiltering>("flightFilter") == null)
            flightFiltering = FlightFiltering()
        else
            flightFiltering = savedArguments?.getParcelable<FlightFiltering>("flightFilter")!!;

        // The adapter is handed the filter's own airlines list, and countSelectedFilters later
        // reads the selected flags from flightFiltering.airlines.
        val airlines = flightFiltering?.airlines!!

        val recyclerAirline = view.findViewById<RecyclerView>(R.id.recyclerView_airline)

        // A vertical, non-reversed list, configured the same way as the airport list below.
        recyclerAirline.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerAirline.adapter =
            FilterFeatureAdapter(airlines as ArrayList<FilterFeature?>)

        // The same setup for airports, whose selected flags feed the fifth point of the count.
        val airport = flightFiltering?.airports!!

        val recyclerAirport = view.findViewById<RecyclerView>(R.id.recyclerView_airport)

        recyclerAirport.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerAirport.adapter =
            FilterFeatureAdapter(airport as ArrayList<FilterFeature?>)


        // Each slot holds its 1-based option number when selected, 0 otherwise.
        for (flightStopsIndex in flightFiltering?.flightStopsIndex!!) {
            // Values 1 to 3 map to non-stop, one-stop and two-stop; 0 and any other value leave
            // every box unticked.
            if (flightStopsIndex == 1)
                view.findViewById<CheckBox>(R.id.radioButton_non_stop).isChecked = true
            if (flightStopsIndex == 2)
                view.findViewById<CheckBox>(R.id.radioButton_one_stop).isChecked = true
            if (flightStopsIndex == 3)
                view.findViewById<CheckBox>(R.id.radioButton_two_stop).isChecked = true
        }

        // Values 1 to 4 map to morning, noon, afternoon and night, and each match only ticks a
        // box, never clears one.
        for (departTimeIndex in flightFiltering?.flightDepartTimeIndex!!) {
            if (departTimeIndex == 1)
                view.findViewById<CheckBox>(R.id.radioButton_departure_morning).isChecked = true
            if (departTimeIndex == 2)
                view.findViewById<CheckBox>(R.id.radioButton_departure_noon).isChecked = true
            if (departTimeIndex == 3)
                view.findViewById<CheckBox>(R.id.radioButton_departure_afternoon).isChecked = true
            if (departTimeIndex == 4)
                view.findViewById<CheckBox>(R.id.radioButton_departure_night).isChecked = true
        }

        for (arrivalTimeIndex in flightFiltering?.flightArrivalTimeIndex!!) {
            if (arrivalTimeIndex == 1)
                view.findViewById<CheckBox>(R.id.radioButton_arrival_morning).isChecked = true
            if (arrivalTimeIndex == 2)
                view.findViewById<CheckBox>(R.id.radioButton_arrival_noon).isChecked = true
            if (arrivalTimeIndex == 3)
                view.findViewById<CheckBox>(R.id.radioButton_arrival_afternoon).isChecked = true
            if (arrivalTimeIndex == 4)
                view.findViewById<CheckBox>(R.id.radioButton_arrival_night).isChecked = true
        }

        // A key-down of the back key leaves without applying and returns true to consume the
        // event; every other key or action returns false.
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        finishWithSelection(false)
                        true
                    }
                    else -> false
                }
            } else false
        }

        // Slot n holds n+1 when its box is checked and 0 when it is not. Example: ticking one-stop
        // writes 2 into slot 1, giving [0, 2, 0], and on reopening the loop above ticks one-stop
        // again.
        view.findViewById<CheckBox>(R.id.radioButton_non_stop).setOnClickListener {
            // Recreates an empty filter if the field is null, so the write below has a target.
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            // The state is read after the click has already toggled the box, so it reflects the
            // new value.
            if (view.findViewById<CheckBox>(R.id.radioButton_non_stop).isChecked)
                flightFiltering?.flightStopsIndex?.set(0, 1)
            else
                flightFiltering?.flightStopsIndex?.set(0, 0)
        }
        // Writes index 1, so the stops list must already hold at least three slots, or set throws.
        view.findViewById<CheckBox>(R.id.radioButton_one_stop).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_one_stop).isChecked)
                flightFiltering?.flightStopsIndex?.set(1, 2)
            else
                flightFiltering?.flightStopsIndex?.set(1, 0)
        }
        view.findViewById<CheckBox>(R.id.radioButton_two_stop).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_two_stop).isChecked)
                flightFiltering?.flightStopsIndex?.set(2, 3)
            else
                flightFiltering?.flightStopsIndex?.set(2, 0)
        }

        // Departure slots 0 to 3 hold 1 to 4 when checked, so this list needs four slots.
        view.findViewById<CheckBox>(R.id.radioButton_departure_morning).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_departure_morning).isChecked)
                flightFiltering?.flightDepartTimeIndex?.set(0, 1)
            else
                flightFiltering?.flightDepartTimeIndex?.set(0, 0)
        }
        view.findViewById<CheckBox>(R.id.radioButton_departure_noon).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_departure_noon).isChecked)
                flightFiltering?.flightDepartTimeIndex?.set(1, 2)
            else
                flightFiltering?.flightDepartTimeIndex?.set(1, 0)
        }
        view.findViewById<CheckBox>(R.id.radioButton_departure_afternoon).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_departure_afternoon).isChecked)
                flightFiltering?.flightDepartTimeIndex?.set(2, 3)
            else
                flightFiltering?.flightDepartTimeIndex?.set(2, 0)
        }
        // Night is the last departure slot, index 3, holding 4 when checked.
        view.findViewById<CheckBox>(R.id.radioButton_departure_night).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_departure_night).isChecked)
                flightFiltering?.flightDepartTimeIndex?.set(3, 4)
            else
                flightFiltering?.flightDepartTimeIndex?.set(3, 0)
        }

        // Arrival listeners mirror the departure ones, but they write to flightArrivalTimeIndex.
        view.findViewById<CheckBox>(R.id.radioButton_arrival_morning).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_arrival_morning).isChecked)
                flightFiltering?.flightArrivalTimeIndex?.set(0, 1)
            else
                flightFiltering?.flightArrivalTimeIndex?.set(0, 0)
        }
        view.findViewById<CheckBox>(R.id.radioButton_arrival_noon).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_arrival_noon).isChecked)
                flightFiltering?.flightArrivalTimeIndex?.set(1, 2)
            else
                flightFiltering?.flightArrivalTimeIndex?.set(1, 0)
        }
        view.findViewById<CheckBox>(R.id.radioButton_arrival_afternoon).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_arrival_afternoon).isChecked)
                flightFiltering?.flightArrivalTimeIndex?.set(2, 3)
            else
                flightFiltering?.flightArrivalTimeIndex?.set(2, 0)
        }
        // Night is the last arrival slot, index 3 with value 4, and it is restored by the arrival
        // loop above.
        view.findViewById<CheckBox>(R.id.radioButton_arrival_night).setOnClickListener {
            if (flightFiltering == null)
                flightFiltering = FlightFiltering()

            if (view.findViewById<CheckBox>(R.id.radioButton_arrival_night).isChecked)
                flightFiltering?.flightArrivalTimeIndex?.set(3, 4)
            else
                flightFiltering?.flightArrivalTimeIndex?.set(3, 0)
        }
    }
}
