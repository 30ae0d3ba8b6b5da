/*
 * Shows a month calendar so the user can pick a date or a date range for one product, then stores
 * the choice and navigates back. onCreateView inflates the layout, and onViewCreated reads
 * product, dateType and selectedWay from the arguments, builds the MonthAdapter, attaches it to
 * the RecyclerView and registers a listener that keeps startDate/endDate and the selected-date
 * labels current. changeCalendar clears the selection and redraws the months and week header,
 * while submitDate reads the adapter's final range and writes it into AppState or into one
 * multi-city leg. Because product and calendarAdapter are lateinit, onViewCreated must run before
 * any click handler.
 */
package com.solmedor.view.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import butterknife.Optional
import com.solmedor.R
import com.solmedor.adapter.ValueCallback
import com.solmedor.adapter2.MonthAdapter
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.DateType
import com.solmedor.data.model.enums.Product
import com.solmedor.data.model.enums.ToastType
import com.solmedor.data.model.enums.Way
import com.solmedor.data.model.flight.MultiCityItem
import com.solmedor.util.AppState
import com.solmedor.util.CalendarType
import com.solmedor.util.calendar.BaseDayDate

class BaseCalenderFragment : BaseFragment() {

    /**
     * Written by the selection listener as the user taps, but submitDate replaces it with the
     * adapter's startDateInfo before using it.
     */
    private var startDate: BaseDayDate? = null
    private var endDate: BaseDayDate? = null
    /**
     * Set only from the "product" argument, so opening the screen without arguments makes the
     * adapter construction in onViewCreated throw.
     */
    private lateinit var product: Product
    private lateinit var calendarAdapter: MonthAdapter
    private var way: Way? = null
    private var tag = BaseCalenderFragment::class.java.name
    /**
     * The default applies only when there are no arguments; otherwise the "dateType" argument must
     * be present because of the non-null assertion.
     */
    private var dateType: DateType = DateType.SingleSelect

    @OnClick
    @Optional
    fun changeCalendar() {
        // Hides the start/end summary panel; it is shown again only when the listener receives a
        // non-null end value.
        requireView().findViewById<ConstraintLayout>(R.id.containerSelectedDate).visibility = View.GONE

        startDate = null
        endDate = null

        // Months are rebuilt and the header relabelled from the adapter's current calendarType, so
        // the labels always follow whatever type the adapter reports after the rebuild.
        calendarAdapter.rebuildMonths()
        updateCalendarLabels()
    }

    @OnClick
    @Optional
    fun changeCalendarcc() {
        findNavController().navigateUp()
    }


    // Stores the selected range for the current product, then closes the calendar
    @OnClick
    @Optional
    fun submitDate() {
        startDate = calendarAdapter.startDateInfo
        endDate = calendarAdapter.endDateInfo

        // Both ends must come from the adapter before anything is stored; otherwise a warning
        // toast is shown and the screen stays open.
        if (startDate == null || endDate == null) {
            showToast(ToastType.Warning, requireContext().resources.getText(R.string.choose_arrival_date_aleart).toString())
            return
        }

        val bundle = arguments
        var multiCityList: ArrayList<MultiCityItem?>?
        var position: Int
        when (product) {
            Product.FLIGHT -> {
                // A one-way flight copies the start date into the end fields as well, so for a
                // pick of day 10, both start and end in AppState hold day 10.
                if (way == Way.ONE_WAY) {
                    AppState.flightStartDate = startDate!!.date
                    AppState.flightStartShortDate = startDate!!.shortDate

                    AppState.flightEndDate = startDate!!.date
                    AppState.flightEndShortDate = startDate!!.shortDate
                }
                else if (way == Way.ROUND_TRIP) {
                    // The end fields are first set from the start date and then overwritten from
                    // endDate, so for a pick of 10 to 14, AppState ends with start 10 and end 14.
                    AppState.flightStartDate = startDate!!.date
                    AppState.flightStartShortDate = startDate!!.shortDate
                    AppState.flightEndDate = startDate!!.date
                    AppState.flightEndShortDate = startDate!!.shortDate

                    AppState.flightEndDate = endDate!!.date
                    AppState.flightEndShortDate = endDate!!.shortDate
                } else if (way == Way.MULTI_CITY) {
                    // When the arguments carry a "MultiCityItems" list, only the leg at
                    // "MultiCityItemIndex" takes the date (full date in date, short date in
                    // comment) and AppState is left untouched.
                    if (bundle != null) {
                        // When the arguments carry no "MultiCityItems" list, the code falls
                        // through to the one-way handling further down.
                        multiCityList = bundle!!.getParcelableArrayList("MultiCityItems")
                    } else {
                        multiCityList = null
                    }
                    if (multiCityList != null) {
                        // The index must lie inside the list, because ArrayList.get throws for any
                        // position outside 0 until size.
                        position = bundle!!.getInt("MultiCityItemIndex")
                        val multiCityItem: MultiCityItem? = multiCityList!!.get(position)
                        if (multiCityItem != null) {
                            multiCityItem.date = startDate!!.date
                        }
                        if (multiCityItem != null) {
                            multiCityItem.comment = startDate!!.shortDate
                        }
                        // The edited item is written back at the same position, and the list is
                        // put into this fragment's arguments under the same key.
                        multiCityList!!.set(position, multiCityItem)
                        bundle!!.putParcelableArrayList("MultiCityItems", multiCityList)
                    } else {
                        // With no multi-city list, the leg is stored like a one-way flight, with
                        // start and end both set to the start date.
                        AppState.flightStartDate = startDate!!.date
                        AppState.flightStartShortDate = startDate!!.shortDate

                        AppState.flightEndDate = startDate!!.date
                        AppState.flightEndShortDate = startDate!!.shortDate
                    }
                }
                // Runs for every flight case, including a null way, in which case nothing is
                // stored before returning.
                findNavController().navigateUp()
            }
            // Hotel, flight-hotel and package always store a full range, with start from startDate
            // and end from endDate, whatever the way is.
            Product.HOTEL -> {
                AppState.hotelStartDate = startDate!!.date
                AppState.hotelStartShortDate = startDate!!.shortDate
                AppState.hotelEndDate = endDate!!.date
                AppState.hotelEndShortDate = endDate!!.shortDate
                findNavController().navigateUp()
            }
            Product.FLIGHT_HOTEL -> {
                AppState.flightHotelStartDate = startDate!!.date
                AppState.flightHotelStartShortDate = startDate!!.shortDate
                AppState.flightHotelEndDate = endDate!!.date
                AppState.flightHotelEndShortDate = endDate!!.shortDate
                findNavController().navigateUp()
            }
            // Only one-way and round-trip train picks are stored; any other way, including null,
            // just navigates up.
            Product.TRAIN -> {
                if (way == Way.ONE_WAY) {
                    AppState.trainStartDate = startDate!!.date
                    AppState.trainStartShortDate = startDate!!.shortDate
                    AppState.trainEndDate = startDate!!.date
                    AppState.trainEndShortDate = startDate!!.shortDate
                } else if (way == Way.ROUND_TRIP) {
                    AppState.trainStartDate = startDate!!.date
                    AppState.trainStartShortDate = startDate!!.shortDate
                    AppState.trainEndDate = startDate!!.date
                    AppState.trainEndShortDate = startDate!!.shortDate

                    AppState.trainEndDate = endDate!!.date
                    AppState.trainEndShortDate = endDate!!.shortDate
                }
                findNavController().navigateUp()
            }
            Product.PACKAGE -> {
                AppState.packageStartDate = startDate!!.date
                AppState.packageStartShortDate = startDate!!.shortDate
                AppState.packageEndDate = endDate!!.date
                AppState.packageEndShortDate = endDate!!.shortDate
                findNavController().navigateUp()
            }
            else -> {}
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Both "product" and "dateType" must be present whenever arguments exist, or the
            // non-null assertions throw.
            product = it.getParcelable("product")!!
            dateType = it.getParcelable("dateType")!!
            // The selected way is optional; a missing value stays null and matches none of the way
            // branches in submitDate.
            way = it.getParcelable("selectedWay")
        }
        // The adapter is built only after the arguments are read, because it needs product and
        // dateType.
        calendarAdapter = MonthAdapter(product, dateType)

        requireView().findViewById<RecyclerView>(R.id.recyclerView_calender).apply {
            layoutManager = LinearLayoutManager(this@BaseCalenderFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = calendarAdapter
            setHasFixedSize(true)
            itemAnimator = null
        }

        // This first build happens before the listener is attached, so nothing this build might
        // report reaches the fragment.
        calendarAdapter.rebuildMonths()
        updateCalendarLabels()

        calendarAdapter.selectionListener = object: ValueCallback<BaseDayDate?>() {
            // A single value updates only startDate and leaves endDate and the labels as they are.
            override fun onValue(value: BaseDayDate?) {
                super.onValue(value)
                startDate = value
            }
            override fun onValuePair(startValue: BaseDayDate?, endValue: BaseDayDate?) {
                super.onValuePair(startValue, endValue)
                // The start label is built as "dayName day monthText" from the chosen day.
                startValue?.let {
                    startDate = it

                    requireView().findViewById<TextView>(R.id.txtSelectedStartDate).text =
                        "${it.dayName} ${it.day} ${it.monthText}"
                }

                // A null end value leaves endDate and the summary panel unchanged, so a
                // half-finished range does not show the panel.
                endValue?.let {
                    endDate = it
                    requireView().findViewById<ConstraintLayout>(R.id.containerSelectedDate).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txtSelectedEndDate).text =
                        "${it.dayName} ${it.day} ${it.monthText}"
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_base_calender, container, false)
        return root
    }

    private fun updateCalendarLabels() {
        // Sets the toggle button's text and the seven week-column headers. The Gregorian header
        // runs from the monday string to the sunday string, and the Solar header runs from
        // saturday_fa to friday_fa. Any other calendar type leaves the labels as they were.
        when(calendarAdapter.calendarType) {
            CalendarType.Gregorian -> {
                requireView().findViewById<Button>(R.id.button_changeCalendar).text = context?.resources?.getString(R.string.calendar_type1)

                requireView().findViewById<TextView>(R.id.txtWeekTitle1).text = context?.resources?.getString(R.string.monday)
                requireView().findViewById<TextView>(R.id.txtWeekTitle2).text = context?.resources?.getString(R.string.tuesday)
                requireView().findViewById<TextView>(R.id.txtWeekTitle3).text = context?.resources?.getString(R.string.wednesday)
                requireView().findViewById<TextView>(R.id.txtWeekTitle4).text = context?.resources?.getString(R.string.thursday)

                requireView().findViewById<TextView>(R.id.txtWeekTitle5).text = context?.resources?.getString(R.string.friday)
                requireView().findViewById<TextView>(R.id.txtWeekTitle6).text = context?.resources?.getString(R.string.saturday)
                requireView().findViewById<TextView>(R.id.txtWeekTitle7).text = context?.resources?.getString(R.string.sunday)
            }

            CalendarType.Solar -> {
                requireView().findViewById<Button>(R.id.button_changeCalendar).text = context?.resources?.getString(R.string.calendar_type2)

                requireView().findViewById<TextView>(R.id.txtWeekTitle1).text = context?.resources?.getString(R.string.saturday_fa)
                requireView().findViewById<TextView>(R.id.txtWeekTitle2).text = context?.resources?.getString(R.string.sunday_fa)
                requireView().findViewById<TextView>(R.id.txtWeekTitle3).text = context?.resources?.getString(R.string.monday_fa)
                requireView().findViewById<TextView>(R.id.txtWeekTitle4).text = context?.resources?.getString(R.string.tuesday_fa)

                requireView().findViewById<TextView>(R.id.txtWeekTitle5).text = context?.resources?.getString(R.string.wednesday_fa)
                requireView().findViewById<TextView>(R.id.txtWeekTitle6).text = context?.resources?.getString(R.string.thursday_fa)
                requireView().findViewById<TextView>(R.id.txtWeekTitle7).text = context?.resources?.getString(R.string.friday_fa)
            }
            else -> {}
        }
    }
}
