/*
 * Presents a filter screen for train search results and edits a shared TrainFilter from it,
 * starting from the saved filter and the available result filters passed in the arguments.
 * onViewCreated shows and tags the saloon radio buttons, checks the saved saloon, company and time
 * choices, and fills the company list with at most two entries. The companion toggle functions and
 * CompanyFilterCallback all change the single filter field in place, creating it when it is null.
 * The toolbar back button, the hardware back key and the submit action put that filter into the
 * previous back stack entry's saved state under "trainFilter" and pop. Clearing puts null there
 * instead.
 */
package com.solmedor.view.fragment.train

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.adapter.train.TrainFilterAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.train.filter.TrainFilter
import com.solmedor.data.model.train.result.ResultFilter
import com.solmedor.data.model.train.result.ResultFilters
import com.solmedor.view.customview.CustomToolbar
import kotlinx.android.synthetic.main.fragment_train_filter.*

class TrainFilterFragment : BaseFragment() {


    // Holds the filter being edited. It stays null until the arguments supply one or the first
    // toggle or company callback creates an empty TrainFilter.
    private var filter: TrainFilter? = null
    // Replaced in onViewCreated by the list under "resultFilter". It supplies the "Saloon" and
    // "TrainLine" groups the screen is built from.
    private var resultFilters = arrayListOf<ResultFilter>()
    // Assigned once in init to the class's fully qualified name.
    private lateinit var tag: String
    // Created in onViewCreated. Accessing it before that throws, since it is lateinit.
    private lateinit var adapter: TrainFilterAdapter


    init {
        tag = TrainFilterFragment::class.java.name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_train_filter, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments. A missing or null
        // "resultFilter" list throws at the !! below, but "trainFilter" is optional.
        requireArguments().also {
            if (it.containsKey("trainFilter") && it.getParcelable<TrainFilter?>("trainFilter") != null)
                filter = it.getParcelable<TrainFilter>("trainFilter")!!
            resultFilters = it.getParcelableArrayList("resultFilter")!!

            // equals with ignoreCase false is case-sensitive, and first throws
            // NoSuchElementException when no group is named exactly "Saloon".
            val saloon = resultFilters.first { it.name.equals("Saloon", false) }
            // This loop variable shadows the filter field, so inside the loop filter means a
            // saloon option and not the TrainFilter.
            for (filter in saloon.resultFilters!!) {
                // A button becomes visible only when an option with matching text exists. Its tag
                // stores the code that the toggles later add to trainType; for example, selected
                // true with quantity 6 gives "c6".
                if (filter.textFa.equals("6-Rows salon", false)) {

                    radioButton_A6Coupe.visibility = View.VISIBLE
                    radioButton_A6Coupe.tag =
                        buildFilterTag(filter.selected, filter.quantity)

                } else if (filter.textFa.equals("4-Rows salon", false)) {

                    radioButton_A4Coupe.visibility = View.VISIBLE
                    radioButton_A4Coupe.tag =
                        buildFilterTag(filter.selected, filter.quantity)

                } else if (filter.textFa.equals("Hall 4 rows", false)) {

                    radioButton_hall4Rows.visibility = View.VISIBLE
                    radioButton_hall4Rows.tag =
                        buildFilterTag(filter.selected, filter.quantity)

                }

            }
            // Restores saved saloon choices by comparing each trainType code with fixed strings.
            // For example, ["c4", "n4"] checks the A4 coupe and hall buttons, and any other code
            // checks nothing.
            if (filter!=null && filter!!.trainType!=null) {
                for (s in filter!!.trainType!!) {
                    if (s == "c4")
                        radioButton_A4Coupe.isChecked = true
                    if (s == "c6")
                        radioButton_A6Coupe.isChecked = true
                    if (s == "n4")
                        radioButton_hall4Rows.isChecked = true
                }

            }


            // The adapter receives the saved trainLine list, which may be null when no filter was
            // passed.
            adapter = TrainFilterAdapter(filter?.trainLine)
            recyclerView_railwayCompanies.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView_railwayCompanies.adapter = adapter
            // first throws when no group is named "TrainLine". take(2) keeps at most two
            // companies, and the !! throws when that group's list is null.
            val companies = resultFilters.first { it.name.equals("TrainLine", false) }
                .resultFilters
            val takeFirst = companies?.take(2)!!
            // Removal is notified with the old size before the clear, then insertion with the new
            // count, so the RecyclerView sees row counts that match each step.
            adapter.notifyItemRangeRemoved(0, adapter.filters.size)
            adapter.filters.clear()
            adapter.filters.addAll(takeFirst)
            adapter.notifyItemRangeInserted(0, takeFirst.size)
            // Company taps reach CompanyFilterCallback, which edits filter.trainLine directly.
            adapter.listener = CompanyFilterCallback(this)

            // Toolbar back submits the current filter rather than discarding edits.
            customToolbar.setToolbarBackListener(object :
                CustomToolbar.BackClickListener {
                override fun onBackClick() {
                    onSubmitFilter()
                }
            })


            // The click listener runs after the button's checked state has changed, so the toggles
            // read the new isChecked value.
            radioButton_A4Coupe.setOnClickListener {
                toggleA4Coupe(this@TrainFilterFragment, it)
            }

            radioButton_A6Coupe.setOnClickListener {
                toggleA6Coupe(this@TrainFilterFragment, it)
            }

            radioButton_hall4Rows.setOnClickListener {
                toggleHall4Rows(this@TrainFilterFragment, it)
            }
            // The back key is acted on only on ACTION_DOWN and consumed by returning true. Every
            // other key or action returns false so normal handling continues.
            view.setOnKeyListener { view, i, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    when (i) {
                        KeyEvent.KEYCODE_BACK -> {
                            onSubmitFilter()
                            return@setOnKeyListener true
                        }
                    }


                }

                return@setOnKeyListener false
            }

            // Runs last, once filter has been loaded from the arguments.
            initTimeFilters()


        }

    }


    // Checks the time slots saved in filter. The values 1 to 4 map to morning, noon, afternoon and
    // night, and 0 or any other value checks nothing; for example, [1, 0, 3, 0] checks morning and
    // afternoon. It then wires each slot's click listener whether or not a filter exists.
    private fun initTimeFilters() {


        filter?.also {

            // When a filter exists, a null flightDepartTimeIndex throws here.
            for (departureIndex in it.flightDepartTimeIndex!!) {
                when (departureIndex) {
                    1 -> radioButton_departure_morning.isChecked = true
                    2 -> radioButton_departure_noon.isChecked = true
                    3 -> radioButton_departure_afternoon.isChecked = true
                    4 -> radioButton_departure_night.isChecked = true
                }


            }

            // Same rule for arrivals: a null flightArrivalTimeIndex throws.
            for (arrivalIndex in filter?.flightArrivalTimeIndex!!) {
                when (arrivalIndex) {
                    1 -> radioButton_arrival_morning.isChecked = true
                    2 -> radioButton_arrival_noon.isChecked = true
                    3 -> radioButton_arrival_afternoon.isChecked = true
                    4 -> radioButton_arrival_night.isChecked = true
                }

            }

        }

        radioButton_departure_morning.setOnClickListener {
            toggleDepartureMorning(this@TrainFilterFragment, it)
        }
        radioButton_departure_noon.setOnClickListener {
            toggleDepartureNoon(this@TrainFilterFragment, it)
        }
        radioButton_departure_afternoon.setOnClickListener {
            toggleDepartureAfternoon(this@TrainFilterFragment, it)
        }
        radioButton_departure_night.setOnClickListener {
            toggleDepartureNight(this@TrainFilterFragment, it)
        }

        radioButton_arrival_morning.setOnClickListener {
            toggleArrivalMorning(this@TrainFilterFragment, it)
        }
        radioButton_arrival_noon.setOnClickListener {
            toggleArrivalNoon(this@TrainFilterFragment, it)
        }
        radioButton_arrival_afternoon.setOnClickListener {
            toggleArrivalAfternoon(this@TrainFilterFragment, it)
        }
        radioButton_arrival_night.setOnClickListener {
            toggleArrivalNight(this@TrainFilterFragment, it)
        }

    }

    // A nested class, so it reaches the fragment only through the passed reference. It creates the
    // filter and its trainLine list on first use so a selection is never dropped.
    class CompanyFilterCallback(private val fragment: TrainFilterFragment) :
        ValueCallback<ResultFilters>() {
        override fun onValue(value: ResultFilters) {


            if (fragment.filter == null)
                fragment.filter = TrainFilter()
            if (fragment.filter?.trainLine == null)
                fragment.filter?.trainLine = arrayListOf<String>()



            // userSelected carries the checked state of the company row. True adds its textFa to
            // trainLine, and false removes it.
            if (value.userSelected)
                // add does not check for an existing entry, and remove drops only the first equal
                // entry. A null textFa throws only on the add path.
                fragment.filter?.trainLine?.add(value.textFa!!)
            else
                fragment.filter?.trainLine?.remove(value.textFa)


        }

    }

    companion object {


        /**
         * Builds the saloon code: "c" plus the quantity when selected is true, otherwise "n" plus
         * it. For example, false with 4 gives "n4". A null selected throws.
         */
        private fun buildFilterTag(selected: Boolean?, quantity: Int): String {
            return if (selected!!) "c" + quantity else "n" + quantity
        }

        /**
         * Adds the button's tag to trainType when checked and removes it when unchecked. When
         * trainType is null the safe calls skip both, so nothing is recorded.
         */
        private fun toggleA4Coupe(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_A4Coupe.isChecked) {
                fragment.filter?.trainType?.add(
                    fragment.radioButton_A4Coupe.tag.toString()
                )
            } else {
                fragment.filter?.trainType?.remove(
                    fragment.radioButton_A4Coupe.tag.toString()
                )
            }

        }

        /**
         * Same pattern as the A4 toggle, using the A6 button's tag.
         */
        private fun toggleA6Coupe(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_A6Coupe.isChecked) {
                fragment.filter?.trainType?.add(
                    fragment.radioButton_A6Coupe.tag.toString()
                )
            } else {
                fragment.filter?.trainType?.remove(
                    fragment.radioButton_A6Coupe.tag.toString()
                )
            }


        }

        /**
         * Same pattern, using the hall button's tag.
         */
        private fun toggleHall4Rows(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_hall4Rows.isChecked) {
                fragment.filter?.trainType?.add(
                    fragment.radioButton_hall4Rows.tag.toString()
                )
            } else {
                fragment.filter?.trainType?.remove(
                    fragment.radioButton_hall4Rows.tag.toString()
                )
            }


        }

        // Each time slot stores its 1-based period while checked and 0 otherwise.
        private fun toggleDepartureMorning(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            // Each slot owns a fixed position, index 0 to 3, so set needs a list of at least four
            // entries or it throws. For example, checking noon on [0, 0, 0, 0] gives [0, 2, 0, 0].
            if (fragment.radioButton_departure_morning.isChecked) {
                fragment.filter?.flightDepartTimeIndex?.set(0, 1)
            } else {
                fragment.filter?.flightDepartTimeIndex?.set(0, 0)
            }

        }

        /**
         * Noon owns position 1 and writes 2 while checked.
         */
        private fun toggleDepartureNoon(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_departure_noon.isChecked) {
                fragment.filter?.flightDepartTimeIndex?.set(1, 2)
            } else {
                fragment.filter?.flightDepartTimeIndex?.set(1, 0)
            }

        }

        /**
         * Afternoon owns position 2 and writes 3.
         */
        private fun toggleDepartureAfternoon(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_departure_afternoon.isChecked) {
                fragment.filter?.flightDepartTimeIndex?.set(2, 3)
            } else {
                fragment.filter?.flightDepartTimeIndex?.set(2, 0)
            }

        }

        /**
         * Night owns position 3 and writes 4.
         */
        private fun toggleDepartureNight(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_departure_night.isChecked) {
                fragment.filter?.flightDepartTimeIndex?.set(3, 4)
            } else {
                fragment.filter?.flightDepartTimeIndex?.set(3, 0)
            }

        }

        /**
         * Arrival toggles mirror the departure ones on flightArrivalTimeIndex, with the same
         * positions and values.
         */
        private fun toggleArrivalMorning(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_arrival_morning.isChecked) {
                fragment.filter?.flightArrivalTimeIndex?.set(0, 1)
            } else {
                fragment.filter?.flightArrivalTimeIndex?.set(0, 0)
            }

        }

        /**
         * Position 1, value 2 while checked.
         */
        private fun toggleArrivalNoon(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_arrival_noon.isChecked) {
                fragment.filter?.flightArrivalTimeIndex?.set(1, 2)
            } else {
                fragment.filter?.flightArrivalTimeIndex?.set(1, 0)
            }

        }

        /**
         * Position 2, value 3 while checked.
         */
        private fun toggleArrivalAfternoon(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_arrival_afternoon.isChecked) {
                fragment.filter?.flightArrivalTimeIndex?.set(2, 3)
            } else {
                fragment.filter?.flightArrivalTimeIndex?.set(2, 0)
            }

        }

        /**
         * Position 3, value 4 while checked.
         */
        private fun toggleArrivalNight(fragment: TrainFilterFragment, view: View) {

            if (fragment.filter == null)
                fragment.filter = TrainFilter()

            if (fragment.radioButton_arrival_night.isChecked) {
                fragment.filter?.flightArrivalTimeIndex?.set(3, 4)
            } else {
                fragment.filter?.flightArrivalTimeIndex?.set(3, 0)
            }

        }
    }


    // Behaves the same as onSubmitFilter.
    @OnClick
    fun backOnClick() {

        val navController = (this).findNavController()
        val destination = navController.previousBackStackEntry
        // Stores the filter under "trainFilter" in the previous (result) back stack entry's saved
        // state before popping.
        destination?.savedStateHandle?.set("trainFilter", filter)
        // The result is written before popping, so it is already in place when the previous screen
        // reads it.
        navController.popBackStack()

    }


    // Called by the toolbar and the hardware back key. When nothing was chosen or created, filter
    // is null and null is stored.
    @OnClick
    fun onSubmitFilter() {

        val navController = (this).findNavController()
        val destination = navController.previousBackStackEntry
        destination?.savedStateHandle?.set("trainFilter", filter)
        navController.popBackStack()

    }


    // Resets the field and stores null under the same key, so the previous screen receives no
    // filter rather than the earlier one.
    @OnClick
    fun clearAllFilterOnClick() {
        filter = null
        val navController = (this).findNavController()
        val destination = navController.previousBackStackEntry
        destination?.savedStateHandle?.set("trainFilter", null)
        navController.popBackStack()
    }

}
